/*
 * Writes one RoomInfo into an item_guild_room row. The room id, active days and active hours are
 * shown as they are, and only the received gift value goes through formatNumber.
 */
package com.galviza.func.gonghui.ui.adapter

import app.guild.RoomInfo
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.func.gonghui.databinding.ItemGuildRoomBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class RoomViewHolder(val binding: ItemGuildRoomBinding) : SimpleAdapter.BaseViewHolder<RoomInfo>(binding.root) {

    companion object {
        const val viewType = 0
    }

    override fun bind(data: RoomInfo?, payloads: MutableList<Any>?) {
        val roomInfo = data as RoomInfo
        binding.name.text = roomInfo.roomId
        binding.day.text = roomInfo.activeDays
        binding.hours.text = roomInfo.activeHours
        // A null receiveGiftValue sets null text, so the field shows as empty.
        binding.received.text = roomInfo.receiveGiftValue?.let { it.formatNumber() }
    }
}
