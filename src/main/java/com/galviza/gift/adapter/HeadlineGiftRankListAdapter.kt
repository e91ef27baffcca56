/*
 * Feeds a RecyclerView of headline gift ranks from a mixed list of HeadlineGiftRankModel entries.
 * getItemViewType maps each entry's subtype to a code, and onCreateViewHolder turns that code into
 * the matching holder. onBindViewHolder gives every holder the room and gift ids before binding
 * its entry. The items list is public and mutable, so callers fill it and must notify the adapter
 * themselves.
 */
package com.galviza.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.databinding.LayoutItemTouTiaoGiftRankBinding
import com.galviza.gift.databinding.LayoutItemTouTiaoGiftRankTopBinding
import app.util2.dpToPx

class HeadlineGiftRankListAdapter(val giftId: String?, val roomId: String?) :
    RecyclerView.Adapter<HeadlineGiftRankListBaseViewHolder>() {

    val items = ArrayList<HeadlineGiftRankModel>()
    override fun getItemCount(): Int {
        return items.size
    }

    // 1: top three header, 2: empty or error placeholder, 0: common rank row
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is HeadlineGiftRankModel.HeadlineGiftRankTopData -> {
                1
            }
            is HeadlineGiftRankModel.HeadlineGiftRankEmpty -> {
                2
            }
            else -> {
                0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadlineGiftRankListBaseViewHolder {
        return when (viewType) {
            1 -> {
                HeadlineGiftRankListTopViewHolder(LayoutItemTouTiaoGiftRankTopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                HeadlineGiftRankListEmptyViewHolder(FrameLayout(parent.context).apply {
                    // The placeholder row is a bare FrameLayout fixed at 130 dp high; its content
                    // is added later, when the holder binds.
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 130.dpToPx())
                })
            }
            else -> {
                HeadlineGiftRankListCommonViewHolder(LayoutItemTouTiaoGiftRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: HeadlineGiftRankListBaseViewHolder, position: Int) {
        // Any exception thrown while binding is caught and dropped, so one bad entry leaves its
        // row unchanged instead of crashing the list.
        runCatching {
            // refer carries the room id and itemId carries the gift id; trackClick reads both when
            // an avatar is tapped.
            holder.refer = roomId
            holder.itemId = giftId
            holder.bind(items[position])
        }

    }
}
