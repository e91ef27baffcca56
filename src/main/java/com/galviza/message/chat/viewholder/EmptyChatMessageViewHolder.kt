/*
 * Chat row with no content: bind only delegates to the base class, and EMPTY_TYPE names this row
 * kind.
 */
package com.galviza.message.chat.viewholder

import android.view.View
import com.galviza.message.chat.ChatMessage

class EmptyChatMessageViewHolder(view: View) : ChatMessageViewHolder(view) {

    override fun bind(message: ChatMessage?, payloads: MutableList<Any>) {
        super.bind(message, payloads)
    }

    companion object {
        const val EMPTY_TYPE = 0
    }

}
