/*
 * Shows room types in a RecyclerView list diffed by DiffUtil, one row per RoomType drawn into a
 * RoomTypeViewHolder. Each bind stores the item on the holder so the row's click can report it to
 * the RoomTypeSelectListener. Each bind also paints the title, the selection marker and the
 * picture from the item's fields. Selection lives in each item's isSelected flag, which the
 * fragment sets.
 */
package com.galviza.func.lantaren.ui.setting.type

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RoomType
import app.util2.ImageLoader

class RoomTypeListAdapter(private val listener: RoomTypeSelectListener?) :
    ListAdapter<RoomType, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    /**
     * Callback for row taps; the view holder calls onRoomTypeSelected directly.
     */
    interface RoomTypeSelectListener {
        fun onRoomTypeSelected(roomType: RoomType?)

        /** A tap on a room type selects it. */
        fun onRoomTypeClick(roomType: RoomType?) = onRoomTypeSelected(roomType)
    }

    companion object {
        /**
         * Rows match on id and gameInfo together, so one id paired with two different games gives
         * two separate rows.
         */
        private val POST_COMPARATOR = object : DiffUtil.ItemCallback<RoomType>() {
            override fun areItemsTheSame(oldItem: RoomType, newItem: RoomType): Boolean {
                return oldItem.id == newItem.id && oldItem.gameInfo == newItem.gameInfo
            }

            override fun areContentsTheSame(oldItem: RoomType, newItem: RoomType): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes a RoomTypeViewHolder.
        val roomTypeViewHolder = holder as RoomTypeViewHolder
        roomTypeViewHolder.roomType = getItem(position)?.apply roomType@{
            roomTypeViewHolder.binding.apply {
                containerSelected.isVisible = this@roomType.isSelected
                tvTitle.text = this@roomType.name
                tvSubTitle.text = this@roomType.des
                tvSubTitle.isVisible = false
                // Resets to the default picture and cancels any pending Glide load first, since a
                // recycled holder could otherwise show, or later receive, the picture of the row
                // it drew before.
                ivPic.setImageResource(R.drawable.ic_default)
                Glide.with(ivPic.context).clear(ivPic)
                this@roomType.iconRes?.let {
                    ivPic.setImageResource(it)
                }
                // When both are set, the URL load runs after the icon and replaces it, with the
                // default drawable shown while loading and on error.
                this@roomType.imageUrl?.let {
                    ImageLoader.loadImage(
                        context = ivPic.context,
                        url = it,
                        imageView = ivPic,
                        placeHolder = R.drawable.ic_default,
                        errorRes = R.drawable.ic_default
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomTypeViewHolder.create(parent, listener)
    }
}
