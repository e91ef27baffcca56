/*
 * Shows diamond rule rows in a RecyclerView. A list given to submitList is diffed by ListAdapter
 * off the main thread with the callback below. ListAdapter then creates an IMDiamondRuleViewHolder
 * for each visible row and binds the item to it. There is a single view type.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.data.IMDiamondRuleInfo

class IMDiamondRuleAdapter :
    ListAdapter<IMDiamondRuleInfo, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<IMDiamondRuleInfo>() {
        /** Rows are matched by equal contents, the same comparison as areContentsTheSame. */
        override fun areItemsTheSame(
            oldItem: IMDiamondRuleInfo,
            newItem: IMDiamondRuleInfo
        ): Boolean {
            // Item identity is full equality, so a row whose fields change is animated as a
            // removal plus an insertion, not as an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: IMDiamondRuleInfo,
            newItem: IMDiamondRuleInfo
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // The cast relies on onCreateViewHolder returning an IMDiamondRuleViewHolder for every
    // viewType.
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
