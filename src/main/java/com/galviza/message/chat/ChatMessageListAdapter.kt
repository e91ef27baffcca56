/*
 * Shows paged chat messages in a RecyclerView. View type 1 gets a text holder and any other type
 * gets an empty holder, and both binds hand the item and its payloads to the shared
 * ChatMessageViewHolder bind. Items are matched by message id, and their contents are compared
 * through ChatMessage equality.
 */
package com.galviza.message.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.message.chat.viewholder.ChatMessageViewHolder
import com.galviza.message.chat.viewholder.EmptyChatMessageViewHolder
import com.galviza.message.chat.viewholder.TextChatMessageViewHolder
import com.galviza.message.databinding.ItemChatMessageTxtBinding
import com.galviza.message.databinding.ItemEmptyBinding

class ChatMessageListAdapter : PagingDataAdapter<ChatMessage, RecyclerView.ViewHolder>(POST_COMPARATOR) {
    override fun getItemViewType(position: Int): Int {
        // A null item, such as a placeholder that hasn't loaded yet, maps to type 0 and so gets
        // the empty holder.
        return getItem(position)?.type ?: 0
    }

    companion object {
        val POST_COMPARATOR: DiffUtil.ItemCallback<ChatMessage> = object : DiffUtil.ItemCallback<ChatMessage>() {
                // Two messages whose ids are both null count as the same item.
                override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                    return oldItem.id == newItem.id
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: ChatMessage,
                    newItem: ChatMessage
                ): Boolean {
                    // Data class equality compares type and imMessage, using imMessage's own
                    // equals.
                    return oldItem == newItem
                }

                // Returning null means changed items are rebound with an empty payload list.
                override fun getChangePayload(oldItem: ChatMessage, newItem: ChatMessage): Any? {
                    return null
                }
            }
    }


    /**
     * Always passes an empty payload list. The cast relies on every holder made in
     * onCreateViewHolder implementing ChatMessageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatMessageViewHolder).bind(getItem(position), arrayListOf())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view type 1 is a text message
        return if (viewType == 1) {
            TextChatMessageViewHolder(
                ItemChatMessageTxtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            // Any view type other than 1, including 0 from a null item, falls back to this holder.
            EmptyChatMessageViewHolder(
                ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as ChatMessageViewHolder).bind(getItem(position), payloads)
    }

}
