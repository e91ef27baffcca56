/*
 * Paging adapter that turns Conversation items into ConversationViewHolder rows and forwards any
 * bind payloads to the holder. Diffing matches rows by getId and compares their contents by
 * data-class equality.
 */
package com.galviza.message.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.galviza.message.databinding.ItemConversationBinding

class ConversationListAdapter :
    PagingDataAdapter<Conversation, ConversationViewHolder>(POST_COMPARATOR) {

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val model = getItem(position)
        // Passing an empty payload list makes the holder redraw every field; getItem may return
        // null for a placeholder, and the holder accepts that.
        holder.bind(model, ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        return ConversationViewHolder(
            ItemConversationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ConversationViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val model = getItem(position)
        holder.bind(model, payloads)
    }

    companion object {
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<Conversation>() {
            override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
                return oldItem.getId() == newItem.getId()
            }

            override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
                // Data-class equality covers all constructor properties, including the wrapped
                // conversation object.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: Conversation, newItem: Conversation): Any? {
                // Returning null means changed rows are rebound with no payload, so the holder
                // fully redraws them.
                return null
            }
        }

        val CHANGE_PAYLOAD = Any()
    }

}
