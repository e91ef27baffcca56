/*
 * Wraps ListAdapter so that each view holder remembers the item it currently shows. Both bind
 * paths fetch the item for the position, store it in the holder's item field, and then call the
 * holder's bind. Only the partial-bind path passes payloads. Attach events are forwarded to the
 * holder so that subclasses can react when their view appears on screen.
 */
package com.galviza.ui_component.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.Adapter 二次封装，监听view attach事件和存储当前数据对应的Data
 */
abstract class SimpleAdapter<Data : Any>(
    diffCallback: DiffUtil.ItemCallback<Data>
) : ListAdapter<Data, SimpleAdapter.BaseViewHolder<Data>>(diffCallback) {

    abstract class BaseViewHolder<Data: Any> (itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField var item: Data? = null
        abstract fun bind(data: Data?, payloads: MutableList<Any>?)
        open fun onViewAttachedToWindow(){}
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Data>, position: Int) {
        holder.item = getItem(position)
        // A null payloads list marks a full bind, which lets bind tell it apart from a payload
        // update.
        holder.bind(holder.item, null)
    }
    override fun onBindViewHolder(
        holder: BaseViewHolder<Data>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.item = getItem(position)
        holder.bind(holder.item, payloads)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<Data>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<Data>) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder<Data>) {
    }
}
