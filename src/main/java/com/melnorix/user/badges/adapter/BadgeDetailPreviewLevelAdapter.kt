/*
 * Binds a list of badge levels to rows that show each level's icon, greyed out when the level is
 * locked, and its points, and enlarges the icon of the one selected level. selectLevel tells the
 * listener first, then sends a "reduce" payload to the previously selected row and a "magnify"
 * payload to the new one. The payload overload of onBindViewHolder turns these into an icon scale
 * of 1 or 1.18. The listener is the optional dialog fragment, so that fragment type must implement
 * LevelSelectListener.
 */
package com.melnorix.user.badges.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.databinding.LayoutItemBadgeDetailPreviewLevelBinding
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import wear.ui.LevelItemClickListener

/**
 * 展示用户荣誉勋章的等级
 */
class BadgeDetailPreviewLevelAdapter(
    fragment: SingleBadgeDetailPreviewDialogFragment? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This assignment compiles only because the fragment type implements LevelSelectListener; it
     * is null when no fragment is given, and selection then only rescales icons.
     */
    private val listener: LevelSelectListener? = fragment

    /**
     * Callers fill this list directly and must notify the adapter themselves, because nothing in
     * this class does.
     */
    val levels = arrayListOf<BadgeLevelDetailData>()

    /**
     * -1 means no selection and lies outside every valid index, so the first selectLevel skips the
     * "reduce" notification.
     */
    var selectedPosition = -1

    /**
     * Positions below 0 or at least levels.size return without calling the listener or redrawing
     * anything.
     */
    fun selectLevel(currentPosition: Int){
        if (currentPosition<0){
            return
        }
        if (currentPosition>=levels.size){
            return
        }
        listener?.onLevelSelected(levels[currentPosition])
        var maxCount = levels.size
        // The range check keeps -1 or an index left over after levels shrank away from
        // notifyItemChanged. For example, selecting 2 after 0 sends "reduce" to row 0 (scale 1)
        // and "magnify" to row 2 (scale 1.18).
        if (selectedPosition in 0 until maxCount)
            notifyItemChanged(selectedPosition,"reduce")
        selectedPosition = currentPosition
        // Selecting the current row again queues "reduce" and then "magnify" for the same row;
        // only the last payload is read, so the icon stays at 1.18.
        notifyItemChanged(currentPosition,"magnify")
    }

    override fun getItemCount(): Int {
       return levels.size
    }

    override fun getItemId(position: Int): Long {
        return levels[position].level.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val viewHolder = holder as BadgeDetailPreviewLevelViewHolder
        try {
            val levelData = levels[position]
            viewHolder.binding.apply {
                ImageLoader.loadImage(ivBadgeIcon,levelData.imgUrl)
                // A saturation-0 matrix draws locked levels in greyscale; null clears a filter
                // left on a recycled holder.
                ivBadgeIcon.colorFilter = if (levelData.unlocked)
                    null
                else
                    ColorMatrixColorFilter(ColorMatrix().apply {
                        setSaturation(0f)
                    })
                // Points of 0 or less hide the label.
                if (levelData.points > 0){
                    tvPoints.text = levelData.points.toString()
                    tvPoints.visibility = View.VISIBLE
                }
                else{
                    tvPoints.visibility = View.GONE
                }
            }
            holder.itemView.setOnClickListener(LevelItemClickListener(this,position))
        }
        catch (e:Exception){

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BadgeDetailPreviewLevelViewHolder
        // RecyclerView's default payload overload calls the full onBindViewHolder, so the image,
        // filter and points are bound again before the scale is set.
        super.onBindViewHolder(viewHolder, position, payloads)
        val progress = if (payloads.isNotEmpty()){
            // Only the last payload is read. "magnify" scales to 1.18, and any other payload
            // resets to 1.
            when(payloads.last()){
                "magnify" -> 1.18f
                else -> 1f
            }
        } else {
            // A full bind with no payloads takes the scale from selectedPosition, so rows that are
            // recycled or newly bound show the correct size.
            if (position == selectedPosition) 1.18f else 1f
        }
        viewHolder.binding.ivBadgeIcon.scaleX = progress
        viewHolder.binding.ivBadgeIcon.scaleY = progress
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutItemBadgeDetailPreviewLevelBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return BadgeDetailPreviewLevelViewHolder(binding)
    }

    inner class BadgeDetailPreviewLevelViewHolder(
        val binding: LayoutItemBadgeDetailPreviewLevelBinding,
    ):RecyclerView.ViewHolder(binding.root)

    interface LevelSelectListener{
        fun onLevelSelected(level:BadgeLevelDetailData)
    }
}
