/*
 * Plays a one-time reveal animation for a roshambo chat bubble, then shows a static result image.
 * bind hides both views, marks the message's interaction info as played and starts the SVGA
 * animation with this holder as its callback. When onFinished fires and the view's tag still
 * matches the bound message, it calls bind again. createContentView must run before bind, because
 * bind and onFinished both read binding.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.RoomMsgChatRoshamboBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.opensource.svgaplayer.SVGACallback

class MsgChatRoshamboViewHolder(parentGroup: ViewGroup, isSendMsg: Boolean) : BaseBubbleMsgViewHolder(parentGroup, isSendMsg), SVGACallback {

    private val parentGroup: ViewGroup = parentGroup

    private lateinit var binding:RoomMsgChatRoshamboBinding
    private lateinit var mMsgEntity:MsgEntity
    override fun bind(model: MsgEntity) {
        super.bind(model)
        mMsgEntity = model
        // Both views are reset first because holders are reused; if the message has no interaction
        // info, both stay hidden.
        binding.svgaView.visibility = View.GONE
        binding.ivResult.visibility = View.GONE
        val hudongInfo = model.hudong
        hudongInfo?.let {
            if (!hudongInfo.isPlayedFlag()) {
                binding.svgaView.visibility = View.VISIBLE
                binding.ivResult.visibility = View.GONE
                // The played flag is written on the message model itself, so it stays with the
                // message rather than with this recycled holder.
                it.isPlayed = 1
                binding.svgaView.tag = model.hashCode() // 设置tag，用作播放完成后确认动画和msg数据一致
                binding.svgaView.startAnimation()
                binding.svgaView.callback = this
            } else {
                binding.svgaView.visibility = View.GONE
                binding.ivResult.visibility = View.VISIBLE
                // resultIndex 0, 1 and 2 each select one drawable; any other value leaves ivResult
                // showing whatever image it last held.
                when(hudongInfo.resultIndex) {
                    0 -> {
                        binding.ivResult.setImageResource(R.drawable.roshambo_s)
                    }
                    1 -> {
                        binding.ivResult.setImageResource(R.drawable.roshambo_j)
                    }
                    2 -> {
                        binding.ivResult.setImageResource(R.drawable.roshambo_b)
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.room_msg_chat_roshambo, parentGroup,
            false
        )
        binding = RoomMsgChatRoshamboBinding.bind(view)
        return binding.root
    }

    override fun onFinished() {
        val msgHashValue = binding.svgaView.tag
        // If the holder was rebound to a different message while animating, mMsgEntity has changed
        // and the hashes differ, so the stale completion is ignored.
        if (msgHashValue == mMsgEntity.hashCode()) {
            bind(mMsgEntity)
        }
    }

    override fun onPause() {
    }
}
