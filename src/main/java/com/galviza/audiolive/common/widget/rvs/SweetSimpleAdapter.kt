/*
 * Backs a list with one untyped item list. Each holder comes from a fresh instance of
 * delegateClass, and only SweetSimpleViewHolder subclasses get bound, receiving the position, the
 * click listener and the item.
 */
package com.galviza.audiolive.common.widget.rvs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseViewHolderFactory
import app.ui.list.OnItemClickListener

class SweetSimpleAdapter(val recyclerView: RecyclerView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    var delegateClass: Class<out BaseViewHolderFactory>? = null
    var sweetClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SweetSimpleViewHolder)
            // getOrNull hands the holder null instead of throwing when position is past the end of
            // items.
            holder.bindItem(position, sweetClickListener, items.getOrNull(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // delegateClass must be set before the first holder is created, or the !! throws.
        val delegate = delegateClass!!.newInstance()
        val viewHolder = delegate.createViewHolder(parent)
        viewHolder.adapter = this
        return viewHolder
    }

}
