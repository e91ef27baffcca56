/*
 * Binds a chat row that reports a reply to a guild invitation. The reply in the custom message
 * parsed from timMessage selects the agree text for 1 and the refuse text for 2, and leaves the
 * text blank otherwise. The reply and row position are then passed to the adapter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo

class MessageGuildReplyHolder(itemView: View) : MessageContentHolder(itemView) {

    private var msgBodyText: TextView? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_guild_reply
    }

    override fun initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv)
        msgBodyText?.text = ""
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        msgBodyText?.text = ""
        val message = MessageInfo.getCustomMessage(msg?.timMessage)
        when (message?.replyInfo?.reply) {
            1 -> {
                msgBodyText?.text = itemView.context.getString(R.string.msg_agree_join_guild)
            }
            2 -> {
                msgBodyText?.text = itemView.context.getString(R.string.msg_refuse_join_guild)
            }
        }
        // Called on every bind, even when the message or its reply is null.
        mAdapter?.notifyReplyChanged(message?.replyInfo, position)
    }

}
