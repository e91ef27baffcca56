/*
 * Shows a custom chat message made of an optional picture, a text and a link button; a tap opens
 * the message's click url. initVariableViews looks up the child views once, and
 * layoutVariableViews uses them on each bind. Each bind first adjusts the outer padding for chat
 * bubbles, then sets the text, the corner shape, the image and the visibilities. It then attaches
 * the click listeners, which route to the companion's onCardClick.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import common.FastClickChecker
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.ImageLoader
import app.util2.dpToPx
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.ui_component.widget.ProgressButton

class MessagePicTextLinkHolder(itemView: View) : MessageContentHolder(itemView) {
    /**
     * These are null until initVariableViews runs, or if the layout lacks the id, which is why
     * every use is null-safe.
     */
    private var containerView: View? = null
    private var ivPic: CircleImageView? = null
    private var tvText: TextView? = null
    private var btnLink: ProgressButton? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_pic_text_link
    }

    override fun initVariableViews() {
        containerView = rootView.findViewById(R.id.container_view)
        ivPic = rootView.findViewById(R.id.iv_pic)
        tvText = rootView.findViewById(R.id.tv_text)
        btnLink = rootView.findViewById(R.id.btn_link)
    }

    // 修改新加字段，头像框气泡的布局逻辑
    private fun modifyLayoutPadding(view: View?) {
        try {
            // Padding is applied only when the current user's bubble url or this holder's
            // chatBubbleUrl is non-empty: 18dp on the sides, 13dp on top and none at the bottom.
            if (!TextUtils.isEmpty(
                    UserInfoService.getUserInfo()?.chatBubbleUrl
                ) || !TextUtils.isEmpty(
                    chatBubbleUrl
                )
            ) {
                // If the view or a parent is missing, or the grandparent is not a FrameLayout,
                // this throws. The catch then prints the trace and the padding stays unchanged.
                val frameLayout = view?.parent?.parent as FrameLayout
                frameLayout.setPadding(
                    ScreenUtils.dipToPx(
                        view!!.context,
                        18
                    ), ScreenUtils.dipToPx(
                        view.context,
                        13
                    ), ScreenUtils.dipToPx(
                        view.context,
                        18
                    ), 0
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        modifyLayoutPadding(ivPic)

        tvText?.text = msg?.customRoomMessage?.getMsgStr()

        // Own messages get a square top-right corner; all others, including a null msg, get a
        // square top-left corner. The remaining corners are 8dp.
        if (msg != null && msg.isSelf) {
            ivPic?.apply {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(8.dpToPx().toFloat())
                    .setTopRightCornerSize(0f)
                    .setBottomLeftCornerSize(8.dpToPx().toFloat())
                    .setBottomRightCornerSize(8.dpToPx().toFloat()).build()
            }
        } else {
            ivPic?.apply {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(0f)
                    .setTopRightCornerSize(8.dpToPx().toFloat())
                    .setBottomLeftCornerSize(8.dpToPx().toFloat())
                    .setBottomRightCornerSize(8.dpToPx().toFloat()).build()
            }
        }
        val url: String? = msg?.customRoomMessage?.imageUrl
        // A non-empty url loads at a requested size of 220 by 147 dp; otherwise the default long
        // drawable is set.
        if (!TextUtils.isEmpty(url) && ivPic != null) {
            ImageLoader.loadSized(
                ivPic?.context, msg?.customRoomMessage?.imageUrl, 220.dpToPx(), 147.dpToPx(),
                ivPic,
                R.drawable.ic_default_long,
                R.drawable.ic_default_long
            )
        } else {
            ivPic?.setImageResource(R.drawable.ic_default_long)
        }

        // A null or empty imageUrl hides the picture.
        ivPic?.visibility = if (msg?.customRoomMessage?.imageUrl?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnLink?.visibility = if (msg?.customRoomMessage?.clickUrl?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnLink?.text = msg?.customRoomMessage?.getBtnStr()
        // This later assignment decides the button's final visibility: it is shown whenever the
        // button text is non-empty.
        btnLink?.visibility = if (msg?.customRoomMessage?.getBtnStr()?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // msg is captured at bind time. The URI opens only when FastClickChecker.isFastClick() returns false.
        containerView?.setOnClickListener { onCardClick(msg, it) }
        // The button forwards its click to the container
        btnLink?.setOnClickListener {
            containerView?.performClick()
        }
    }

    companion object {
        /** The card: opens the message's click url (fast repeats ignored). */
        @JvmStatic
        fun onCardClick(msg: MessageInfo?, view: View?) {
            // While isFastClick() returns true, the tap does nothing. If getUIBusService() returns
            // null, nothing opens; openUri is called with null as its second argument.
            if (!FastClickChecker.isFastClick()) {
                AppHelper.getUIBusService()
                    ?.openUri(msg?.customRoomMessage?.clickUrl, null)
            }
        }

        /** The link button forwards its tap to the card. */
        @JvmStatic
        fun performContainerClick(holder: MessagePicTextLinkHolder, view: View?) {
            // The container's listener runs onCardClick with the msg captured at the last bind.
            holder.containerView?.performClick()
        }
    }
}
