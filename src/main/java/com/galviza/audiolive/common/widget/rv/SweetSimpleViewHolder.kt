/*
 * Base for the holders that registered factories return; the adapter sets recyclerView before any
 * bind, so bind may call back into the owning view.
 */
package com.galviza.audiolive.common.widget.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.callback.ItemClickListener

abstract class SweetSimpleViewHolder<E>(itemView: View) : RecyclerView.ViewHolder(itemView) {
  lateinit var recyclerView: SweetRefreshRecyclerView

  abstract fun bind(item: E?, position: Int, listener: ItemClickListener?)
}
