/*
 * Shows a red-packet message in a group chat by inflating its binding into the shared content
 * frame and filling in the packet's total count. setVariableLayout must run before
 * layoutVariableViews, because binding is lateinit.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatGroupMsgRedPacketBinding

class MessageRedPacketViewHolder(parent: ViewGroup) : MessageContentHolder(parent) {

    lateinit var binding: ChatGroupMsgRedPacketBinding

    var parent: ViewGroup = parent

    override fun getVariableLayout(): Int {
        return R.layout.chat_group_msg_red_packet
    }

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        msg?.customRoomMessage?.let { roomMessage ->
            roomMessage.redPackageInfo?.let { info->
                val totalCount = info.totalNum

                // Nothing is written when the message has no room message or red-packet info, so
                // the view keeps its previous text.
                binding.tvTotalCount.text = totalCount.toString()
            }
        }
    }

    override fun setVariableLayout(viewType: Int) {
        // The inflate is skipped once the frame has children, so a reused holder keeps its first
        // binding.
        if (msgContentFrame.childCount == 0) {
            binding = ChatGroupMsgRedPacketBinding.inflate(
                LayoutInflater.from(rootView.context), msgContentFrame, true
            )
        }
    }

}
