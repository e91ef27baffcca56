/*
 * Binds one HostInfo to the text views of an item_guild_host row. The name cell joins the nick
 * name and view id, days and hours are shown as plain values, and each money or count field goes
 * through formatNumber. The fields written here match the set that HostListAdapter compares, so a
 * content change always leads to a fresh bind.
 */
package com.galviza.func.gonghui.ui.adapter

import app.guild.HostInfo
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.func.gonghui.databinding.ItemGuildHostBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class HostViewHolder(val binding: ItemGuildHostBinding) : SimpleAdapter.BaseViewHolder<HostInfo>(binding.root) {

    companion object {
        const val viewType = 0
    }

    override fun bind(data: HostInfo?, payloads: MutableList<Any>?) {
        // A null item makes this cast throw. payloads is ignored, so each call rewrites every
        // view.
        val hostInfo = data as HostInfo
        // A nick name "Amy" with view id "1024" shows as "Amy/1024". A null part shows as the text
        // "null".
        binding.name.text = "${hostInfo.nickName}/${hostInfo.userViewId}"
        binding.day.text = "${hostInfo.days}"
        binding.hours.text = "${hostInfo.hours}"
        // From here on, every value goes through formatNumber, while days and hours above are
        // shown unformatted.
        binding.refund.text = hostInfo.refund.formatNumber()
        binding.exchange.text = hostInfo.exchange.formatNumber()
        binding.finalIncome.text = hostInfo.finalIncome.formatNumber()
        binding.giftTotal.text = hostInfo.totalGift.formatNumber()
        binding.total1v1.text = hostInfo.total1v1.formatNumber()
        binding.lantaRenGifts.text = hostInfo.roomGiftIncome.formatNumber()
        binding.iMChatGifts.text = hostInfo.imTextGiftIncome.formatNumber()
        binding.iMVoiceCallGifts.text = hostInfo.imVoiceGiftIncome.formatNumber()
        binding.voiceCallGifts.text = hostInfo.voiceMatchGiftIncome.formatNumber()
        binding.iMChatMessage.text = hostInfo.imTextIncome.formatNumber()
        binding.iMVoiceCall.text = hostInfo.imVoiceIncome.formatNumber()
        binding.voiceChatMatch.text = hostInfo.voiceMatchIncome.formatNumber()
        binding.officialRewards.text = hostInfo.reward.formatNumber()
    }
}
