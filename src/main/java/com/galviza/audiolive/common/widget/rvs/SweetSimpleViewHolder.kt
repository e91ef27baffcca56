package com.galviza.audiolive.common.widget.rvs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.OnItemClickListener

abstract class SweetSimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var adapter: SweetSimpleAdapter
    abstract fun bindItem(position: Int, listener: OnItemClickListener?, item: Any?)
}
