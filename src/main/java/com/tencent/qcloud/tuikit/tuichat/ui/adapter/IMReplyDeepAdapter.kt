/*
 * Lists reply-depth rows in a RecyclerView. submitList hands a new list to ListAdapter, which
 * diffs it in the background with the callback below. Each visible row gets an
 * IMReplyDeepViewHolder, and the item at its position is bound to it. Only one view type exists.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.data.IMReplyDeep

class IMReplyDeepAdapter :
    ListAdapter<IMReplyDeep, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<IMReplyDeep>() {
        /** Rows are matched by equal contents, the same comparison as areContentsTheSame. */
        override fun areItemsTheSame(
            oldItem: IMReplyDeep,
            newItem: IMReplyDeep
        ): Boolean {
            // Identity is full equality, so an edited row is animated as a removal plus an
            // insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: IMReplyDeep,
            newItem: IMReplyDeep
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // The cast is valid only because onCreateViewHolder always returns an IMReplyDeepViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IMReplyDeepViewHolder).bindData(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return IMReplyDeepViewHolder(parent)
    }

}
