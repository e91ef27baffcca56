/*
 * Shows a follow prompt in the chat with a follow button. The holder extends MessageEmptyHolder
 * and overrides layoutViews, hides the time label, and takes its text from the message's localStr
 * or its extra. A tap on the button sends a throttled follow request, and both result callbacks do
 * nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottledDefault

class MessageFollowPeerHolder(private val itemView: View) : MessageEmptyHolder(itemView) {
    private var followTip: AppCompatTextView? = null
    private var buttonFollow: AppCompatTextView? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_follow
    }

    override fun initVariableViews() {
        // A failed lookup is logged and leaves the fields null; later safe calls then skip them.
        try {
            val view: View = rootView
            followTip = view.findViewById(R.id.follow_tip)
            buttonFollow = view.findViewById(R.id.btn_follow)
        } catch (e: Exception) {
            Log.e("devuser",e.message,)
        }

    }

    override fun layoutViews(msg: MessageInfo?, position: Int) {
        super.layoutViews(msg, position)
        msg?.let {
            // This runs after super.layoutViews, so hiding the time label is the last setting
            // applied.
            chatTimeText?.visibility = View.GONE
            // A null, empty or whitespace-only localStr falls back to extra's toString; for
            // example, "  " uses extra.
            val followContent = if (it.localStr.isNullOrBlank()) {
                it.extra?.toString()
            } else {
                it.localStr
            }
            // The Kotlin escape makes the pattern a backslash followed by u00a0, not the no-break
            // space character; false means the match is case-sensitive.
            followTip?.text = followContent?.replace("\\u00a0"," ",false)
            Log.d("devuser","followTip: ${followTip?.text}")
            buttonFollow?.setOnClickListener { _ -> followUser(this, it) }
        }
    }

    /**
     * Wraps the follow call in runThrottledDefault, passing the holder along with the action.
     */
    private fun followUser(holder: MessageFollowPeerHolder, messageInfo: MessageInfo) = runThrottledDefault({
        holder.clickFollow(messageInfo.userId)
    }, holder)

    private fun clickFollow(userId: String) {
        // Sends the follow with "im" as its source tag.
        UserInfoService.followUser(
            userId,
            "im",
            { unitCallbackOne() },
            { unitCallbackTwo() })
    }

    /**
     * The callbacks are named functions returning Unit, which can also be called statically from
     * Java.
     */
    companion object {
        /** The follow's success callback: no feedback. */
        @JvmStatic
        fun unitCallbackOne() = Unit

        /** The follow's failure callback: no feedback. */
        @JvmStatic
        fun unitCallbackTwo() = Unit
    }
}
