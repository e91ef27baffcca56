/*
 * Binds a text chat message into one layout that holds both an outgoing and an incoming bubble. It
 * shows one bubble and hides the other, depending on whether the current user sent the message.
 */
package com.galviza.message.chat.viewholder

import android.view.View
import com.galviza.message.chat.ChatMessage
import com.galviza.message.databinding.ItemChatMessageTxtBinding
import app.util2.ImageLoader

class TextChatMessageViewHolder(
    val binding: ItemChatMessageTxtBinding
) :
    ChatMessageViewHolder(binding.root) {
    override fun bind(message: ChatMessage?, payloads: MutableList<Any>) {
        super.bind(message, payloads)
        // A null message leaves the row's views as they were, after the base bind has run.
        message ?: return
        val tvTime = binding.tvTime
        val rlMe = binding.rlMe
        val rlPeer = binding.rlPeer
        tvTime.text = message.formatTime()
        // Both visibilities are set on every bind because a recycled holder may last have shown
        // the other side.
        if (message.isSendByMe) {
            rlPeer.visibility = View.GONE
            rlMe.visibility = View.VISIBLE
            binding.tvMeContent.text = message.str
            ImageLoader.load(itemView.context, message.imMessage?.faceUrl, binding.ivMeAvatar)
        } else {
            rlPeer.visibility = View.VISIBLE
            rlMe.visibility = View.GONE
            binding.tvPeerContent.text = message.str
            ImageLoader.load(itemView.context, message.imMessage?.faceUrl, binding.ivPeerAvatar)
        }
    }

    companion object {
        const val TEXT_TYPE = 0
    }

}
