/*
 * Binds one pinned V2TIMConversation into an item row and opens its chat on tap. bind stores the
 * conversation, so the static click handler can read it later.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page.top

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuiconversation.databinding.ItemConversationTopBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One pinned conversation of the top list: avatar, name, last text, time and unread count; a tap opens the chat. */
class ConversationTopViewHolder(val binding: ItemConversationTopBinding) : RecyclerView.ViewHolder(binding.root) {

    var conversation: V2TIMConversation? = null
        private set

    fun bind(conversation: V2TIMConversation) {
        this.conversation = conversation
        ImageLoader.loadImage(binding.ivAvatar, conversation.faceUrl)
        binding.tvName.text = conversation.showName
        val last = conversation.lastMessage
        binding.conversationLastMsg.text =
            if (last?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) last.textElem?.text else ""
        // The IM timestamp is in seconds, so it is multiplied by 1000 for Date and formatted as
        // hours and minutes in the default time zone. A zero or missing timestamp shows an empty
        // time.
        binding.conversationTime.text = last?.timestamp?.takeIf { it > 0 }?.let {
            SimpleDateFormat("HH:mm", Locale.US).format(Date(it * 1000))
        } ?: ""
        binding.tvUnread.text = conversation.unreadCount.toString()
        // The count text is set even when it is zero, but it is shown only when the count is above
        // zero.
        binding.tvUnread.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
        binding.selectCheckbox.visibility = View.GONE
        binding.root.setOnClickListener { onItemClick(this, it) }
    }

    companion object {
        /** Opens the C2C chat of the pinned conversation. */
        @JvmStatic
        fun onItemClick(holder: ConversationTopViewHolder, view: View?) {
            // A holder with no bound conversation ignores the tap. The bundle always carries
            // chatType 1 and opens the C2C activity, with the conversation's userID as the chat
            // id.
            val conversation = holder.conversation ?: return
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            bundle.putString("chatId", conversation.userID)
            bundle.putString("chatName", conversation.showName)
            bundle.putString("from", "chat_list_top")
            TUICore.startActivity("TUIC2CChatActivity", bundle)
        }
    }
}
