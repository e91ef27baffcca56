/*
 * Shows the badges that would be worn, as one list that mixes a rating header row with badge rows.
 * getItemViewType reads each item's type field, and onCreateViewHolder maps 0 to the rating holder
 * and any other value to the badge holder. Each holder binds one RatingOrBadgeSimpleData. Badge
 * rows store their badgeId in the row view's tag and share one click listener from the caller,
 * which can read that tag to tell the rows apart. The diff callback uses full item equality for
 * both identity and contents.
 */
package com.melnorix.user.badges.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.melnorix.user.databinding.LayoutItemBadgeRatingBinding
import com.melnorix.user.databinding.LayoutItemBadgeWearingPreviewBinding
import com.melnorix.user.model.RatingOrBadgeSimpleData
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.ui_component.adapter.SimpleAdapter

class BadgeWearingPreviewAdapter(private val onItemClickListener: View.OnClickListener): SimpleAdapter<RatingOrBadgeSimpleData>(diffCallback) {


    /**
     * If reading the item or its type throws, for example on an index out of range, the view type
     * from SimpleAdapter is used instead.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            val type = (currentList[position] as RatingOrBadgeSimpleData).type
            type
        }
        catch (e:Exception){
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<RatingOrBadgeSimpleData> {
        // Only type 0 inflates the rating header layout; every other value, including unexpected
        // ones, inflates a badge row.
        return if (viewType == 0){
            val binding = LayoutItemBadgeRatingBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            BadgeWearingPreviewTitleVH(binding)
        }
        else{
            val binding = LayoutItemBadgeWearingPreviewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            BadgeWearingPreviewVH(binding)
        }
    }

    inner class BadgeWearingPreviewVH(private val binding: LayoutItemBadgeWearingPreviewBinding) : SimpleAdapter.BaseViewHolder<RatingOrBadgeSimpleData>(binding.root) {
        override fun bind(data: RatingOrBadgeSimpleData?, payloads: MutableList<Any>?) {
            data as RatingOrBadgeSimpleData
            // If simpleData is null, nothing here is rebound, so the holder keeps whatever it
            // showed last.
            data.simpleData?.also { item ->
                ImageLoader.loadImage(binding.badgeIcon, item.imgUrl)
                binding.apply {
                    // Old badges show only the icon, with the name and the levelNum view hidden;
                    // other badges show the name and their points in levelNum.
                    if (item.oldBadge){
                        badgeName.visibility = View.GONE
                        levelNum.visibility = View.GONE
                    }
                    else{
                        badgeName.text = item.badgeName
                        levelNum.text = item.points.toString()
                        badgeName.visibility = View.VISIBLE
                        levelNum.visibility = View.VISIBLE
                    }
                }
                // The tag carries badgeId so the one shared onItemClickListener can tell which
                // badge row was clicked.
                binding.root.tag = item.badgeId
                binding.root.setOnClickListener(onItemClickListener)
            }
        }
    }

    inner class BadgeWearingPreviewTitleVH(val binding:LayoutItemBadgeRatingBinding): SimpleAdapter.BaseViewHolder<RatingOrBadgeSimpleData>(binding.root){
        override fun bind(data: RatingOrBadgeSimpleData?, payloads: MutableList<Any>?) {
            data as RatingOrBadgeSimpleData
            try {
                // A resource id of 0 means the rating has no icon, so the no-rating text is shown
                // instead.
                var iconRes = BadgeLevelDetailData.iconForRating(data.rating)
                binding.run {
                    if (iconRes != 0){
                        ratingIcon.setImageResource(iconRes)
                        ratingIcon.visibility = View.VISIBLE
                        tvRatingNone.visibility = View.GONE
                    }
                    else{
                        ratingIcon.visibility = View.GONE
                        tvRatingNone.visibility = View.VISIBLE
                    }
                }
            }
            catch (t:Throwable){

            }
        }
    }

    companion object{
        val diffCallback = object : DiffUtil.ItemCallback<RatingOrBadgeSimpleData>(){
            override fun areItemsTheSame(
                oldItem: RatingOrBadgeSimpleData,
                newItem: RatingOrBadgeSimpleData
            ): Boolean {
                // Because identity uses full equality, any change in an item makes DiffUtil remove
                // and insert its row rather than update it in place, and areContentsTheSame is
                // only reached for items that are already equal.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RatingOrBadgeSimpleData,
                newItem: RatingOrBadgeSimpleData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
