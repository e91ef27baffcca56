/*
 * Shows one conversation row and opens the matching screen on tap. bind stores the conversation
 * for the click handler before deciding whether to redraw, so a tap uses the most recently bound
 * item. A redraw sets the title, time, preview text and icon from the Conversation getters.
 */
package com.galviza.message.conversation

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.message.chat.ChatActivity
import com.galviza.message.databinding.ItemConversationBinding
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader

class ConversationViewHolder(
    val binding: ItemConversationBinding,
) : RecyclerView.ViewHolder(binding.root) {

    var conversation: Conversation? = null

    init {
        itemView.setOnClickListener {
            // A row counts as the friend-request entry only if getId is empty and its type is
            // TYPE_FRIEND_REQUEST. getId is empty only when both the local id and the wrapped
            // conversation ID are missing.
            conversation?.let { conversation ->
                if (conversation.getId().isNullOrEmpty()
                    && Conversation.TYPE_FRIEND_REQUEST == conversation.type
                ) {
                    ARouter.getInstance().build("/user/EmptyHolderActivity")
                        .withString("routerStr", "/message/FriendReqListFragment").navigation()
                } else {
                    // chat type 1: one-to-one chat, 2: group chat (ChatViewModel)
                    ChatActivity.start(itemView.context, conversation.groupOrUserId, if (conversation.isGroup) 2 else 1)
                }
            }
        }
    }

    fun bind(conversation: Conversation?, payloads: MutableList<Any>) {
        this.conversation = conversation
        // Redraw when there are no payloads or any payload differs from CHANGE_PAYLOAD:
        // [CHANGE_PAYLOAD] skips the redraw, while [CHANGE_PAYLOAD, other] redraws.
        var refreshUi = payloads.isEmpty()
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it != ConversationListAdapter.CHANGE_PAYLOAD) {
                    refreshUi = true
                }
            }
        }
        if (refreshUi) {
            val b = binding
            val iv = b.ivAvatar
            val tvMsg = b.tvDes
            // Clearing the image first stops a recycled row from showing the previous avatar while
            // the new one loads.
            iv.setImageResource(0)
            iv.setImageBitmap(null)
            iv.setImageDrawable(null)
            b.tvTitle.text = conversation?.getName()
            b.tvTime.text = conversation?.getTimeStr()
            tvMsg.text = conversation?.getLastMsg()
            // An empty preview, including one from an unsupported message kind, hides the text
            // view.
            val empty = TextUtils.isEmpty(conversation?.getLastMsg())
            tvMsg.visibility = if (empty) View.GONE else View.VISIBLE
            // A local icon resource takes priority over the avatar URL.
            if (conversation?.iconRes != null) {
                iv.setImageResource(conversation.iconRes)
            } else {
                ImageLoader.load(iv, conversation?.avatar)
            }
        }
    }

    companion object {
        const val ITEM_TYPE = 0
    }

}
