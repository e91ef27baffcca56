/*
 * Feeds paged gift records into a RecyclerView. Incoming pages are diffed by id and then by
 * equality, each row is inflated from the gift record layout, and GiftRecordViewHolder decides
 * from the payloads whether to redraw.
 */
package com.galviza.gift.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.gift.databinding.GiftItemGiftRecordBinding

class GiftRecordListAdapter :
    PagingDataAdapter<GiftRecord, RecyclerView.ViewHolder>(POST_COMPARATOR) {
    companion object {
        // Payload for updates that need no rebinding of the item views
        val PAYLOAD_MARKER = Any()

        /**
         * Rows match when their ids are equal; a matched row is rebound only when equals reports
         * that its contents differ.
         */
        val POST_COMPARATOR: DiffUtil.ItemCallback<GiftRecord> =
            object : DiffUtil.ItemCallback<GiftRecord>() {
                override fun areItemsTheSame(oldItem: GiftRecord, newItem: GiftRecord) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: GiftRecord, newItem: GiftRecord) =
                    oldItem == newItem
            }
    }

    /**
     * An empty payload list makes the holder do a full redraw; getItem may return null for a
     * placeholder, and bind accepts it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as GiftRecordViewHolder
        holder1.bind(getItem(position), mutableListOf())
    }

    /**
     * Every holder is created here, which is why both bind methods can cast to
     * GiftRecordViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GiftItemGiftRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GiftRecordViewHolder(binding)
    }

    /**
     * Payload path: the holder skips the redraw when every payload is PAYLOAD_MARKER.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder1 = holder as GiftRecordViewHolder
        holder1.bind(getItem(position), payloads)
    }
}
