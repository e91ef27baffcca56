/*
 * Provides the RecyclerView adapter for guild host rows, built on SimpleAdapter with a DiffUtil
 * callback. The callback treats two HostInfo entries as the same row when their userId matches. It
 * then compares every field that HostViewHolder puts on screen, so a row is rebound only when
 * something visible has changed. onCreateViewHolder inflates item_guild_host and hands the binding
 * to HostViewHolder, which fills in the text.
 */
package com.galviza.func.gonghui.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.guild.HostInfo
import com.soldaren.melnorix.R
import com.galviza.func.gonghui.databinding.ItemGuildHostBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class HostListAdapter : SimpleAdapter<HostInfo>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<HostInfo>() {
            // DiffUtil calls this only for pairs that areItemsTheSame already matched. The row is
            // redrawn if any one of these fields differs, and TextUtils.equals counts two null
            // strings as equal.
            override fun areContentsTheSame(oldItem: HostInfo, newItem: HostInfo) = TextUtils.equals(oldItem.nickName, newItem.nickName)
                    && TextUtils.equals(oldItem.userViewId, newItem.userViewId)
                    && oldItem.days == newItem.days
                    && oldItem.hours == newItem.hours
                    && oldItem.refund == newItem.refund
                    && oldItem.exchange == newItem.exchange
                    && oldItem.finalIncome == newItem.finalIncome
                    && oldItem.totalGift == newItem.totalGift
                    && oldItem.total1v1 == newItem.total1v1
                    && oldItem.roomGiftIncome == newItem.roomGiftIncome
                    && oldItem.imTextGiftIncome == newItem.imTextGiftIncome
                    && oldItem.imVoiceGiftIncome == newItem.imVoiceGiftIncome
                    && oldItem.voiceMatchGiftIncome == newItem.voiceMatchGiftIncome
                    && oldItem.imTextIncome == newItem.imTextIncome
                    && oldItem.imVoiceIncome == newItem.imVoiceIncome
                    && oldItem.voiceMatchIncome == newItem.voiceMatchIncome
                    && oldItem.reward == newItem.reward

            // Row identity depends on userId alone, so a host whose figures change keeps its row
            // and only gets rebound. Two entries with a null userId also count as the same item.
            override fun areItemsTheSame(oldItem: HostInfo, newItem: HostInfo) = TextUtils.equals(oldItem.userId, newItem.userId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<HostInfo> {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        // viewType is ignored, so every row uses HostViewHolder.
        return HostViewHolder(ItemGuildHostBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_guild_host, parent, false)))
    }
}
