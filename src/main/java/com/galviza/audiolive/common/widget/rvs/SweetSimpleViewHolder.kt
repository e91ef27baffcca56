package com.galviza.audiolive.common.widget.rvs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.OnItemClickListener

abstract class SweetSimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @get:JvmName("adapter")
    lateinit var adapter: SweetSimpleAdapter

    /** The adapter this holder is bound by, for callers that name its getter. */
    fun getAdapter(): SweetSimpleAdapter = adapter
    abstract fun bindItem(position: Int, listener: OnItemClickListener?, item: Any?)
}
