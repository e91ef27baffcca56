package com.tencent.qcloud.tuikit.tuichat.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.data.IMDiamondRuleInfo

class IMDiamondRuleAdapter :
    ListAdapter<IMDiamondRuleInfo, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<IMDiamondRuleInfo>() {
        /**
         * Returning false means no old item ever matches a new one, so each list update removes
         * and re-inserts every row, and areContentsTheSame is never consulted.
         */
        override fun areItemsTheSame(
            oldItem: IMDiamondRuleInfo,
            newItem: IMDiamondRuleInfo
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: IMDiamondRuleInfo,
            newItem: IMDiamondRuleInfo
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // Every view holder comes from onCreateViewHolder, so this cast holds.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IMDiamondRuleViewHolder).bindData(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return IMDiamondRuleViewHolder(parent)
    }

}
