/*
 * Shows paged ValriLorHisModel records in a RecyclerView, with each row a DataViewHolder built
 * from ItemValriLorHisBinding. Both bind overloads pass the item at the position, which getItem
 * may return as null for a placeholder, to DataViewHolder.bind along with the payloads and the
 * position.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.databinding.ItemValriLorHisBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel

class DataListAdapter : PagingDataAdapter<ValriLorHisModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ValriLorHisModel>() {
            // Because no two items are ever reported as the same, DiffUtil treats each update as
            // removals plus insertions, and areContentsTheSame is never consulted for a matched
            // pair.
            override fun areItemsTheSame(oldItem: ValriLorHisModel, newItem: ValriLorHisModel) = false

            override fun areContentsTheSame(
                oldItem: ValriLorHisModel,
                newItem: ValriLorHisModel
            ) = oldItem == newItem

        }
    }

    /**
     * The full bind passes an empty payload list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataViewHolder).bind(getItem(position), mutableListOf(), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(
            ItemValriLorHisBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds only because onCreateViewHolder creates nothing but DataViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as DataViewHolder).bind(getItem(position), payloads, position)
    }
}
