/*
 * Shows the lucky-number message. On first display it plays an SVGA animation, then shows the
 * numeric result as text. bind marks the entity as played before starting the animation, and when
 * the animation finishes, the SVGACallback calls bind again. That second pass takes the played
 * branch and shows resultIndex. The holder keeps the last bound entity and tags the animation view
 * with its hash code, so that a finish after recycling does not rebind stale data.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGAImageView
import com.galviza.audiolive.common.widget.NumTextView
import com.galviza.func.lantaren.databinding.RoomMsgChatLuckyNumberBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.opensource.svgaplayer.SVGACallback

class MsgChatLuckyNumberViewHolder(
    val parentGroup: ViewGroup,
    isSelfBubble: Boolean,
) : BaseBubbleMsgViewHolder(parentGroup, isSelfBubble), SVGACallback {

    lateinit var binding: RoomMsgChatLuckyNumberBinding

    override fun createContentView(): View {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.room_msg_chat_lucky_number, parentGroup, false)
        // missingId names the first absent child in the exception: svga_view is checked first,
        // then tv_result.
        var missingId = R.id.svga_view
        val animView = ViewBindings.findChildViewById<SVGAImageView>(root, R.id.svga_view)
        if (animView != null) {
            missingId = R.id.tv_result
            val resultText = ViewBindings.findChildViewById<NumTextView>(root, R.id.tv_result)
            if (resultText != null) {
                binding = RoomMsgChatLuckyNumberBinding(
                    root as FrameLayout,
                    animView,
                    resultText
                )
                return binding.root
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This is the entity from the most recent bind. It is assigned before the callback is set, so
     * onFinished can read it.
     */
    private lateinit var mMsgEntity: MsgEntity

    override fun onFinished() {
        // If the holder was rebound to another message while the animation ran, the tag no longer
        // matches, and the finish is ignored.
        if (binding.animView.tag == mMsgEntity.hashCode()) {
            bind(mMsgEntity)
        }
    }

    override fun bind(model: MsgEntity) {
        super.bind(model)

        mMsgEntity = model

        binding.apply {
            // Both views are reset because the holder is reused. A model without hudong data shows
            // neither view.
            animView.isVisible = false
            numberText.isVisible = false

            val lucky = model.hudong ?: return@apply
            if (lucky.isPlayedFlag()) {
                animView.isVisible = false
                numberText.isVisible = true
                numberText.text = lucky.resultIndex.toString()
            } else {
                animView.isVisible = true
                numberText.isVisible = false
                // The entity is marked as played before the animation runs, so the rebind from
                // onFinished, or any later bind, shows the number instead of replaying the
                // animation.
                lucky.isPlayed = 1
                binding.animView.apply {
                    tag = model.hashCode()
                    startAnimation()
                    callback = this@MsgChatLuckyNumberViewHolder
                }
            }
        }
    }

    override fun onPause() {

    }
}
