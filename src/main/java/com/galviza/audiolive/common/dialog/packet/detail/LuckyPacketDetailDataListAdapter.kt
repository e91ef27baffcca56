/*
 * Shows a paged list of RedRecordDetail rows. Paging supplies the items, and onCreateViewHolder
 * inflates one row layout per holder. Both bind overloads cast the holder to
 * LuckyPacketDetailDataViewHolder and pass it the item, which may be null for a placeholder.
 */
package com.galviza.audiolive.common.dialog.packet.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.databinding.ItemLuckyPacketDetailBinding
import app.redpacket.RedRecordResponse.RedRecordDetail

class LuckyPacketDetailDataListAdapter :
    PagingDataAdapter<RedRecordDetail, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this one holder type, and the
        // empty payload list asks for a full bind.
        val holderNew = holder as LuckyPacketDetailDataViewHolder
        holderNew.bind(getItem(position), mutableListOf())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LuckyPacketDetailDataViewHolder(
            ItemLuckyPacketDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val newHolder = holder as LuckyPacketDetailDataViewHolder
        newHolder.bind(getItem(position), payloads)
    }

    companion object {
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<RedRecordDetail>() {
            override fun areContentsTheSame(
                old: RedRecordDetail,
                new: RedRecordDetail
            ): Boolean {
                // This always returns false, so every item that DiffUtil matches as the same item
                // is rebound on each new submission.
                return false
            }

            override fun areItemsTheSame(old: RedRecordDetail, new: RedRecordDetail): Boolean {
                return old == new
            }

            override fun getChangePayload(
                oldItem: RedRecordDetail,
                newItem: RedRecordDetail
            ): Any? {
                // There is no payload, so a rebind gets an empty payload list and redraws the
                // whole row.
                return null
            }
        }
    }
}
