/*
 * View holder for a text message bubble. It inflates the bubble_item_text layout, and on each bind
 * renders the content through MessageLinkFormatter, highlighting the first tag's text. When that
 * tag's id matches the logged-in user and the message has a sender id, it appends a blue,
 * clickable "reply@" that opens the @-reply input dialog in LantaRenActivity. onClick repeats the
 * same reply check for taps on the text view, and each bind installs a fresh long-press menu
 * listener.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.func.lantaren.databinding.BubbleItemTextBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.utils.MessageLinkFormatter

class RoomMsgBubbleViewHolder(parent: ViewGroup, isSelf: Boolean) : BaseBubbleMsgViewHolder(parent, isSelf) {


    /**
     * Set only in createContentView. bind, onClick and the menu listener all use it, so reading it
     * before createContentView runs throws.
     */
    lateinit var bubItemTextBinding: BubbleItemTextBinding
    val parentView: ViewGroup = parent


    override fun createContentView(): View {
        // attachToRoot is false: parentView only supplies layout params, and the returned view is
        // placed by the caller.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bubble_item_text, parentView, false)
        bubItemTextBinding = BubbleItemTextBinding.bind(view)
        return view
    }

    override fun bind(model: MsgEntity) {
        super.bind(model)
        // 绑定内容
        if (!model.tagList.isNullOrEmpty()) {
            // Only the first tag is used; any further tags are ignored.
            val tag = model.tagList!!.get(0)
            val builder = MessageLinkFormatter.buildHighlightedText(
                model.content,
                tag.text
            )
            val atUserId = tag.id
            // TextUtils.equals treats two nulls as equal. So a tag with a null id matches when no
            // user info is available, and then only the sender-id check gates the reply link.
            if (TextUtils.equals(
                    atUserId,
                    UserInfoService.getUserInfo()?.userId
                ) && !model.userId.isNullOrEmpty()
            ) {
                // "reply@" is six characters, so length - 6 to length covers exactly it. For
                // example, a builder of length 10 becomes 16, and each span below covers 10..16.
                builder.append("reply@")
                // Any exception while adding the spans is swallowed. The text then keeps a plain
                // "reply@" with none of the later spans.
                runCatching {
                    builder.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#3081EC")
                        ),
                        builder.length - 6,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val activity = context
                            // Reads the holder's model at tap time, not the one from bind, so a
                            // recycled holder acts on the message it shows now. Guests and hosts
                            // other than LantaRenActivity get no action.
                            this@RoomMsgBubbleViewHolder.msgEntity?.takeIf {
                                !it.tagList.isNullOrEmpty()
                            }?.also {
                                val tag = it.tagList!![0]
                                val atUserId = tag.id
                                if (TextUtils.equals(
                                        atUserId,
                                        UserInfoService.getUserInfo()?.userId
                                    ) && activity is LantaRenActivity && !UserLoginHelper.isGuest()
                                ) {
                                    activity.showInputMsgDialogWithAt(
                                        this@RoomMsgBubbleViewHolder.msgEntity!!.userId,
                                        this@RoomMsgBubbleViewHolder.msgEntity!!.userName
                                    )
                                }
                            }

                        }
                    }, builder.length - 6, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    builder.setSpan(
                        object : UnderlineSpan() {
                            // Clears underlining on the draw state for the same range as the
                            // clickable span.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        },
                        builder.length - 6,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            bubItemTextBinding.tvMsgContent.text = builder
            // LinkMovementMethod is needed for ClickableSpans in the text to receive taps. It is
            // set on both branches because a recycled TextView may have been bound either way.
            bubItemTextBinding.tvMsgContent.movementMethod = LinkMovementMethod();
        } else {
            bubItemTextBinding.tvMsgContent.text = MessageLinkFormatter.buildHighlightedText(
                model.content,
                null
            )
            bubItemTextBinding.tvMsgContent.movementMethod = LinkMovementMethod();
        }


        // A new listener is set on every bind. It holds this holder, so its actions read whichever
        // message is bound when they run.
        bubItemTextBinding.tvMsgContent.setOnLongClickListener(MsgLongClickListener(this))

    }

    /**
     * The base handling runs first. A tap on the text view then takes the same reply path as the
     * "reply@" span.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == bubItemTextBinding.tvMsgContent.id) {
            val activity = context
            msgEntity?.takeIf {
                !it.tagList.isNullOrEmpty()
            }?.also {
                val tag = it.tagList!![0]
                val atUserId = tag.id
                if (TextUtils.equals(
                        atUserId,
                        UserInfoService.getUserInfo()?.userId
                    ) && activity is LantaRenActivity && !UserLoginHelper.isGuest()
                ) {
                    activity.showInputMsgDialogWithAt(msgEntity!!.userId, msgEntity!!.userName)
                }
            }
        }
    }

    companion object {
        /**
         * Passed to buildMenuActions when the long-press menu is built.
         */
        const val VIEW_TYPE = 0
    }
}
