/*
 * Provides the RecyclerView adapter for guild room rows, built on SimpleAdapter. Its DiffUtil
 * callback matches rows by roomId and compares only active days, active hours and received gift
 * value, which are the fields RoomViewHolder shows next to the id. onCreateViewHolder inflates
 * item_guild_room and wraps the binding in a RoomViewHolder.
 */
package com.galviza.func.gonghui.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.guild.RoomInfo
import com.soldaren.melnorix.R
import com.galviza.func.gonghui.databinding.ItemGuildRoomBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class RoomListAdapter : SimpleAdapter<RoomInfo>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RoomInfo>() {
            // The row is rebound when active days, active hours or receiveGiftValue changes. The
            // days and hours strings are compared null-safely.
            override fun areContentsTheSame(oldItem: RoomInfo, newItem: RoomInfo) = TextUtils.equals(oldItem.activeDays, newItem.activeDays)
                    && TextUtils.equals(oldItem.activeHours, newItem.activeHours)
                    && oldItem.receiveGiftValue == newItem.receiveGiftValue

            // roomId is both the identity here and the name shown in the row.
            override fun areItemsTheSame(oldItem: RoomInfo, newItem: RoomInfo) = TextUtils.equals(oldItem.roomId, newItem.roomId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<RoomInfo> {
        // viewType is ignored, so every row uses RoomViewHolder.
        return RoomViewHolder(ItemGuildRoomBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_guild_room, parent, false)))
    }
}
