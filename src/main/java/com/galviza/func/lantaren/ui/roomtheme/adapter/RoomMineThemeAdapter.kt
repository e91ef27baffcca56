/*
 * Shows the user's owned room themes, diffing lists by purchase id and equals. Each row gets a
 * MineThemeViewHolder holding the use callback. Binding fills the image, remaining-time text, tag
 * and review-state controls. Audit status 0 hides the tag and preview icon and disables use.
 */
package com.galviza.func.lantaren.ui.roomtheme.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.ui.room.music.MusicPanelClickListener
import com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder.MineThemeViewHolder

class RoomMineThemeAdapter(
    private val onUseClick: (MyRoomTheme) -> Unit
) : ListAdapter<MyRoomTheme, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MyRoomTheme>() {
    /**
     * Same purchaseId means same row, so edits update in place rather than remove and re-insert.
     */
    override fun areItemsTheSame(oldItem: MyRoomTheme, newItem: MyRoomTheme): Boolean {
        return oldItem.purchaseId == newItem.purchaseId
    }

    override fun areContentsTheSame(oldItem: MyRoomTheme, newItem: MyRoomTheme): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MineThemeViewHolder(parent, onUseClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?:return
        if (holder is MineThemeViewHolder){
            ImageLoader.loadImage(holder.binding.picture.context, item.coverUrl, holder.binding.picture,R.drawable.ic_default ,R.drawable.ic_default )
            // Null or negative endTime, e.g. -1, shows item.text with no clock; 0 or more shows
            // the xx_days count with the clock.
            if (item.endTime == null || item.endTime!! < 0) {
                holder.binding.daysText.text = item.text
                holder.binding.clockIcon.visibility = View.GONE
            } else {
                holder.binding.daysText.text =
                    holder.itemView.context.getString(R.string.xx_days, item.formatDay())
                holder.binding.clockIcon.visibility = View.VISIBLE
            }
            holder.binding.tagText.text = item.tag
            holder.binding.tagText.visibility = if (item.tag.isNullOrEmpty().not() && item.auditStatus != 0) View.VISIBLE else View.GONE
            // auditStatus 0 shows the under-review overlay; any other value, e.g. 1, hides it and
            // enables use.
            holder.binding.underReviewLayout.visibility = if (item.auditStatus == 0) View.VISIBLE else View.GONE
            holder.binding.useButton.isEnabled = item.auditStatus != 0
            // The listener is reset on each bind so a recycled holder passes the item now at this
            // position.
            holder.binding.useButton.setOnClickListener { holder.onUseClick.invoke(item) }
            holder.binding.previewIcon.visibility = if (item.auditStatus == 0) View.GONE else View.VISIBLE
            holder.binding.picture.setOnClickListener(MusicPanelClickListener(item, 19))
        }
    }
}
