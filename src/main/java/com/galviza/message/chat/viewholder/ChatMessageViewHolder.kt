/*
 * Base holder for chat rows: it sets a root click listener and offers a bind that subclasses
 * override, calling super first.
 */
package com.galviza.message.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.message.chat.ChatMessage

abstract class ChatMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Item clicks are consumed here.
        itemView.setOnClickListener {
        }
    }

    open fun bind(message: ChatMessage?, payloads: MutableList<Any>) {
    }

}
