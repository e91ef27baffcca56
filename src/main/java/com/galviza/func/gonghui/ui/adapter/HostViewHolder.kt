package com.galviza.func.gonghui.ui.adapter

import app.guild.HostInfo
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.func.gonghui.databinding.ItemGuildHostBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class HostViewHolder(val binding: ItemGuildHostBinding) : SimpleAdapter.BaseViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    /**
     * data must be a HostInfo. A null or any other type throws at the cast. Payloads are ignored,
     * so every update rebinds all cells.
     */
    override fun bind(data: Any?, payloads: MutableList<Any>?) {
        val hostInfo = data as HostInfo
        // Shown as "nickName/userViewId", for example "Ann/1024". A null field prints as "null".
        binding.name.text = "${hostInfo.nickName}/${hostInfo.userViewId}"
        // Days and hours are shown raw, while money-like fields go through formatNumber.
        binding.day.text = "${hostInfo.days}"
        binding.hours.text = "${hostInfo.hours}"
        binding.refund.text = formatNumber(hostInfo.refund)
        binding.exchange.text = formatNumber(hostInfo.exchange)
        binding.finalIncome.text = formatNumber(hostInfo.finalIncome)
        binding.giftTotal.text = formatNumber(hostInfo.totalGift)
        binding.total1v1.text = formatNumber(hostInfo.total1v1)
        binding.lantaRenGifts.text = formatNumber(hostInfo.roomGiftIncome)
        binding.iMChatGifts.text = formatNumber(hostInfo.imTextGiftIncome)
        binding.iMVoiceCallGifts.text = formatNumber(hostInfo.imVoiceGiftIncome)
        binding.voiceCallGifts.text = formatNumber(hostInfo.voiceMatchGiftIncome)
        binding.iMChatMessage.text = formatNumber(hostInfo.imTextIncome)
        binding.iMVoiceCall.text = formatNumber(hostInfo.imVoiceIncome)
        binding.voiceChatMatch.text = formatNumber(hostInfo.voiceMatchIncome)
        binding.officialRewards.text = formatNumber(hostInfo.reward)
    }
}
