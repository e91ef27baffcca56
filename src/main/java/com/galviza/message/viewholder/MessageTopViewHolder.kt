/*
 * Base holder for the message-top list rows. It wraps a view binding's root, and each subclass
 * must implement bind for an ActiveUserHolder at a given adapter position.
 */
package com.galviza.message.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import messagetop.ActiveUserHolder

abstract class MessageTopViewHolder(
    view: ViewBinding
): RecyclerView.ViewHolder(view.root) {
    abstract fun bind(position: Int, data: ActiveUserHolder)
}
