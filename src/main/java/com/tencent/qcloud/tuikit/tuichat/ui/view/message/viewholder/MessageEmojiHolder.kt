/*
 * Shows a chat message whose custom element holds a JSON room message, either as a plain emoji or
 * as an interactive result for the ids "1", "2" and "3". For an interactive message not yet
 * played, it plays the remote SVGA and starts a 2500 ms main-thread timer. When the timer fires,
 * the message is marked played and, if the holder still shows it, it is rebound to show the static
 * result chosen by resultIndex. msg, position, playingMsg and the tag on svgaHudong are shared
 * between binding and the timer callback, which is why each binding stores them before anything is
 * played.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.NumTextView
import com.galviza.audiolive.common.widget.SvgaView
import app.util2.ImageLoader
import app.util2.JsonUtils

class MessageEmojiHolder(itemView: View) : MessageContentHolder(itemView) {

    /**
     * The handler is created on first use in playRemoteSvga and uses the main looper, so the
     * finish callback runs on the UI thread.
     */
    private val handlerLazy = lazy {
        newInstance()
    }
    private var msg: MessageInfo? = null
    /**
     * Message whose finish timer is pending; it is null when no timer is pending.
     */
    private var playingMsg: MessageInfo? = null
    private var position: Int? = null
    private var containerHudong: ViewGroup? = null
    private var containerEmoji: ViewGroup? = null
    private var ivHudong: ImageView? = null
    private var ivEmoji: ImageView? = null
    private var svgaHudong: SvgaView? = null
    private var svgaEmoji: SvgaView? = null
    private var tvNumber: NumTextView? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_emoji
    }

    override fun initVariableViews() {
        containerEmoji = rootView.findViewById(R.id.container_emoji)
        containerHudong = rootView.findViewById(R.id.container_hudong)
        ivEmoji = rootView.findViewById(R.id.iv_emoji)
        ivHudong = rootView.findViewById(R.id.iv_hudong)
        svgaEmoji = rootView.findViewById(R.id.svga_emoji)
        svgaHudong = rootView.findViewById(R.id.svga_hudong)
        tvNumber = rootView.findViewById(R.id.tv_number)
        // The emoji animation is also started and stopped in onViewAttachedToWindow and
        // onViewDetachedFromWindow.
        svgaEmoji?.setClearsAfterDetached(false)
    }

    override fun layoutVariableViews(msg: MessageInfo, position: Int) {
        this.msg = msg
        this.position = position
        // Holders are reused across messages, so every view is reset before the branch for this
        // message turns its own views back on.
        clearView()
        // Marks which message this binding belongs to. onPlayFinished compares against it so that
        // a timer from an earlier binding does not rebind this one.
        svgaHudong?.tag = msg.hashCode()
        // Null when the message is missing or its JSON fails to parse; then only clearView's state
        // remains and no padding is changed.
        val cusMsg = getCustomMsg(msg.timMessage)
        if (cusMsg != null) {
            // A null id or any id other than these three falls through to the plain emoji branch.
            when (cusMsg.emojiInfo?.id) {
                "1" -> { //dice
                    containerEmoji?.visibility = View.GONE
                    containerHudong?.visibility = View.VISIBLE
                    bindDiceView(msg, cusMsg)
                }
                "2" -> { //number
                    containerEmoji?.visibility = View.GONE
                    containerHudong?.visibility = View.VISIBLE
                    bindNumberView(msg, cusMsg)
                }
                "3" -> { //rps
                    containerEmoji?.visibility = View.GONE
                    containerHudong?.visibility = View.VISIBLE
                    bindRosView(msg, cusMsg)
                }
                else -> {
                    //emoji
                    containerEmoji?.visibility = View.VISIBLE
                    containerHudong?.visibility = View.GONE
                    bindEmojiView(cusMsg.emojiInfo)
                }
            }
            modifyLayoutPadding()
        }
    }

    /**
     * Maps resultIndex 0..5 to the six dice faces, e.g. 3 shows touzi_4; any other index shows the
     * first face. Nothing is shown if the message has no hudong data.
     */
    private fun bindDiceView(msg: MessageInfo, cusMsg: CustomRoomMessage) {
        val hudongInfo = cusMsg.hudong
        if (hudongInfo != null) {
            if (msg.isPlayed) {
                svgaHudong?.visibility = View.GONE
                ivHudong?.visibility = View.VISIBLE
                when(hudongInfo.resultIndex) {
                    0 -> {
                        ivHudong?.setImageResource(R.drawable.touzi_1)
                    }
                    1 -> {
                        ivHudong?.setImageResource(R.drawable.touzi_2)
                    }
                    2 -> {
                        ivHudong?.setImageResource(R.drawable.touzi_3)
                    }
                    3 -> {
                        ivHudong?.setImageResource(R.drawable.touzi_4)
                    }
                    4 -> {
                        ivHudong?.setImageResource(R.drawable.touzi_5)
                    }
                    5 -> {
                        ivHudong?.setImageResource(R.drawable.touzi_6)
                    }
                    else -> ivHudong?.setImageResource(R.drawable.touzi_1)
                }
            } else {
                svgaHudong?.visibility = View.VISIBLE
                ivHudong?.visibility = View.GONE
                playRemoteSvga(cusMsg.emojiInfo?.dynamicUrl)
            }
        }
    }

    private fun bindNumberView(msg: MessageInfo, cusMsg: CustomRoomMessage) {
        val hudongInfo = cusMsg.hudong
        if (hudongInfo != null) {
            if (msg.isPlayed) {
                svgaHudong?.visibility = View.GONE
                tvNumber?.visibility = View.VISIBLE
                // The number result is shown as the raw resultIndex, e.g. 7 shows "7".
                tvNumber?.text = hudongInfo.resultIndex.toString()
            } else {
                svgaHudong?.visibility = View.VISIBLE
                tvNumber?.visibility = View.GONE
                playRemoteSvga(cusMsg.emojiInfo?.dynamicUrl)
            }
        }
    }

    /**
     * Maps resultIndex 0..2 to the three hand images; any other index shows the first one.
     */
    private fun bindRosView(msg: MessageInfo, cusMsg: CustomRoomMessage) {
        val hudongInfo = cusMsg.hudong
        if (hudongInfo != null) {
            if (msg.isPlayed) {
                svgaHudong?.visibility = View.GONE
                ivHudong?.visibility = View.VISIBLE
                when(hudongInfo.resultIndex) {
                    0 -> {
                        ivHudong?.setImageResource(R.drawable.roshambo_s)
                    }
                    1 -> {
                        ivHudong?.setImageResource(R.drawable.roshambo_j)
                    }
                    2 -> {
                        ivHudong?.setImageResource(R.drawable.roshambo_b)
                    }
                    else -> ivHudong?.setImageResource(R.drawable.roshambo_s)
                }
            } else {
                svgaHudong?.visibility = View.VISIBLE
                ivHudong?.visibility = View.GONE
                playRemoteSvga(cusMsg.emojiInfo?.dynamicUrl)
            }
        }
    }

    private fun bindEmojiView(emojiInfo: EmojiInfo?) {
        emojiInfo?.run {
            // A non-empty dynamicUrl is played as SVGA. Otherwise the static url is loaded, with
            // ic_default as placeholder and error image, and ivEmoji is made visible even when url
            // is null.
            if (!TextUtils.isEmpty(dynamicUrl)) { //dynamic
                svgaEmoji?.onLoadedPlay = true
                svgaEmoji?.loadUrl(dynamicUrl, null)
                svgaEmoji?.visibility = View.VISIBLE
            } else {
                url?.run {
                    ImageLoader.load(ivEmoji?.context, this, ivEmoji, R.drawable.ic_default, R.drawable.ic_default)
                }
                ivEmoji?.visibility = View.VISIBLE
            }
        }
    }

    private fun getCustomMsg(message: V2TIMMessage?): CustomRoomMessage? {
        message?.run {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val customInfo: String = String(customElem.data)
            try {
                return JsonUtils.fromJson(customInfo, CustomRoomMessage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    private fun modifyLayoutPadding() {
        try {
            // Padding changes only when the current user or this message has a chat bubble URL;
            // with neither, the layout keeps its existing padding.
            if (TextUtils.isEmpty(UserInfoService.getUserInfo()?.chatBubbleUrl) &&
                TextUtils.isEmpty(chatBubbleUrl)) {
                return
            }
            if (containerEmoji?.visibility == View.VISIBLE) {
                // Casts the container's grandparent; a missing parent or a non-FrameLayout throws,
                // and the catch below logs it and skips the padding.
                val fl: FrameLayout = containerEmoji?.parent?.parent as FrameLayout
                fl.setPadding(
                    ScreenUtils.dipToPx(containerEmoji?.context, 15), 0,
                    ScreenUtils.dipToPx(containerEmoji?.context, 15), 0
                )
            }
            if (containerHudong?.visibility == View.VISIBLE) {
                val fl: FrameLayout = containerHudong?.parent?.parent as FrameLayout
                fl.setPadding(
                    ScreenUtils.dipToPx(containerHudong?.context, 15), 0,
                    ScreenUtils.dipToPx(containerHudong?.context, 15), 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearView() {
        containerEmoji?.visibility = View.VISIBLE
        containerHudong?.visibility = View.GONE
        ivEmoji?.visibility = View.GONE
        ivHudong?.visibility = View.GONE
        svgaEmoji?.visibility = View.GONE
        svgaHudong?.visibility = View.GONE
        tvNumber?.visibility = View.GONE
    }

    /**
     * A null url starts no animation and no timer, so the message is not marked played.
     */
    private fun playRemoteSvga(url: String?) {
        url?.run {
            svgaHudong?.onLoadedPlay = true
            svgaHudong?.loadUrl(this, null)
            handlerLazy.value
                .let {
                    // Only one timer is pending per holder: a new play cancels the earlier
                    // callback and replaces playingMsg.
                    it.removeCallbacks(finishPlayRunnable)
                    playingMsg = msg
                    it.postDelayed(finishPlayRunnable, 2500L)
                }
        }
    }

    /**
     * Built once per holder, so the same instance is passed to removeCallbacks and postDelayed.
     */
    private val finishPlayRunnable = Runnable {
        onPlayFinished()
    }

    private fun onPlayFinished() {
        // Marks the message whose animation was started, and only rebinds if the holder still
        // shows it. Setting isPlayed on the message itself means later rebinds show the static
        // result instead of replaying.
        val played = playingMsg ?: return
        playingMsg = null
        played.isPlayed = true
        // Both checks must pass. For example, if the holder was rebound to message B before A's
        // timer fired, msg is B and nothing is rebound. A is still marked played, so its next
        // binding shows the static result.
        if (played === msg && svgaHudong?.tag == played.hashCode()) {
            position?.let {
                // On this rebind isPlayed is true, so the static branch runs and no new timer is
                // posted.
                layoutVariableViews(played, it)
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        svgaEmoji?.startAnimation()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        svgaEmoji?.stopAnimation()
    }

    companion object {
        /** The holder's main-thread handler (its lazy value). */
        @JvmStatic
        fun newInstance(): Handler = getMainHandler()

        /**
         * Each call creates a new Handler; through handlerLazy each holder gets exactly one.
         */
        private fun getMainHandler(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
