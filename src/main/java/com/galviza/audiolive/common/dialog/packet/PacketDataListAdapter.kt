/*
 * Feeds paged lucky-packet rows into a RecyclerView: the paging library supplies items,
 * DIFF_CALLBACK decides how list updates are applied, and every row is inflated from the same item
 * layout and handed to PacketDataViewHolder, which does all the binding. Both bind entry points
 * route to the holder's bind, so row rendering lives in one place.
 */
package com.galviza.audiolive.common.dialog.packet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.databinding.ItemLuckyPacketListBinding
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData

class PacketDataListAdapter : PagingDataAdapter<LuckyPacketData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match only when they are the same object, and their contents are always reported
         * as changed, so a matched item is always rebound. The null change payload means that
         * rebind gets an empty payload list.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<LuckyPacketData> =
            object : DiffUtil.ItemCallback<LuckyPacketData>() {
                override fun areItemsTheSame(
                    oldItem: LuckyPacketData,
                    newItem: LuckyPacketData
                ): Boolean {
                    return oldItem === newItem
                }

                override fun areContentsTheSame(
                    oldItem: LuckyPacketData,
                    newItem: LuckyPacketData
                ): Boolean {
                    return false
                }

                override fun getChangePayload(
                    oldItem: LuckyPacketData,
                    newItem: LuckyPacketData
                ): Any? {
                    return null
                }
            }
    }

    /**
     * Runs when there are no payloads, and passes an empty list so both overloads call bind the
     * same way.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PacketDataViewHolder).bind(getItem(position), ArrayList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemLuckyPacketListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PacketDataViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as PacketDataViewHolder).bind(getItem(position), payloads)
    }

}
