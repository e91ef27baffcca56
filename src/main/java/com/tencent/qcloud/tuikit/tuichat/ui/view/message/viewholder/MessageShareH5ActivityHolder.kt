/*
 * Binds a chat message card for a shared H5 activity, filling its text, underlined slogan, cover
 * image and join button from the message's customRoomMessage. initVariableViews must run before
 * layoutVariableViews, because the view fields stay null until it looks them up and every later
 * use is null-safe. Taps on the card and on the button both end in openActivityLink: the button's
 * listener performs a click on the container, and the container's listener calls openActivityLink.
 * openActivityLink skips repeated fast taps and passes clickUrl to the UI bus service.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import common.FastClickChecker
import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.util2.ImageLoader
import app.util2.dpToPx
import util.dpToPx

import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.ui_component.widget.ProgressButton


class MessageShareH5ActivityHolder(itemView: View) : MessageContentHolder(itemView) {
    // 分享H5活动
    private var containerView: View? = null
    /**
     * Each view field is null until initVariableViews finds it in rootView.
     */
    private var ivPic: CircleImageView? = null
    private var tvText: TextView? = null
    private var tvSlogan: TextView? = null
    private var btnLink:ProgressButton? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_share_h5_activity
    }

    override fun initVariableViews() {
        containerView = rootView.findViewById(R.id.container_view)
        ivPic = rootView.findViewById(R.id.iv_pic)
        tvText = rootView.findViewById(R.id.tv_text)
        tvSlogan = rootView.findViewById(R.id.tv_slogan)
        btnLink = rootView.findViewById(R.id.btn_link)
    }

    @SuppressLint("SetTextI18n")
    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // A null msg or customRoomMessage sets the text to null, which leaves the view empty.
        tvText?.text = msg?.customRoomMessage?.getMsgStr()

        // slogan 下划线
        tvSlogan?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        tvSlogan?.paint?.isAntiAlias = true
        tvSlogan?.text = msg?.customRoomMessage?.activitySlogan ?: ""

        val userInfo = UserInfoService.getUserInfo()
        // The padding is applied when either the user's bubble URL or this holder's bubble URL is
        // non-empty. A grandparent that is null or not a LinearLayout makes the cast throw, and
        // the catch lets binding continue without padding.
        if (!TextUtils.isEmpty(userInfo?.chatBubbleUrl) || !TextUtils.isEmpty(getChatBubbleUrl())) {
            try {
                (containerView?.parent?.parent as LinearLayout).setPadding(
                    ScreenUtils.dipToPx(itemView.context, 17),
                    ScreenUtils.dipToPx(itemView.context, 12),
                    ScreenUtils.dipToPx(itemView.context, 17),
                    ScreenUtils.dipToPx(itemView.context, 15),
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //自己发送的消息右上角为直角，对方发送的消息左上角为直角，其余为圆角
        if (msg?.isSelf == true) {
            // Both branches rebuild all four corners, so a reused view never keeps the corners set
            // for an earlier message.
            ivPic?.apply {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder().setTopLeftCornerSize(dpToPx(8).toFloat())
                    .setTopRightCornerSize(0f).setBottomLeftCornerSize(dpToPx(8).toFloat())
                    .setBottomRightCornerSize(dpToPx(8).toFloat()).build()
            }
        } else {
            ivPic?.apply {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder().setTopLeftCornerSize(0f)
                    .setTopRightCornerSize(dpToPx(8).toFloat()).setBottomLeftCornerSize(dpToPx(8).toFloat())
                    .setBottomRightCornerSize(dpToPx(8).toFloat()).build()
            }
        }
        //头部图片
        val coverUrl = msg?.customRoomMessage?.imageUrl
        // The local copy gives a stable non-null value after the check; a null or empty URL falls
        // through to the default drawable.
        val pic = ivPic
        if (!TextUtils.isEmpty(coverUrl) && pic != null) {
            // The image is requested at 220 by 62 dp, with ic_default_long as both the placeholder
            // and the error image.
            ImageLoader.load(
                pic.context, msg?.customRoomMessage?.imageUrl, dpToPx(220), dpToPx(62),
                ivPic, R.drawable.ic_default_long, R.drawable.ic_default_long
            )

        } else {
            ivPic?.setImageResource(R.drawable.ic_default_long)
        }

        btnLink?.text = msg?.customRoomMessage?.activityJoin ?: ""
        // For example, a clickUrl with an empty activityJoin hides the button, and GONE also
        // removes its space from the layout.
        btnLink?.visibility = if (msg?.customRoomMessage?.clickUrl?.isNotEmpty() == true && msg?.customRoomMessage?.activityJoin?.isNotEmpty()==true)  View.VISIBLE else View.GONE

        containerView?.setOnClickListener { v ->
            openLink(msg, v)
        }

        // The button delegates to the container so both taps share one listener and one fast-click
        // check.
        btnLink?.setOnClickListener { triggerContainerClick(this, it) }
    }

    private fun openLink(
        msg: MessageInfo?,
        v: View
    ) = openActivityLink(msg, v)

    companion object {
        @JvmStatic
        fun triggerContainerClick(holder: MessageShareH5ActivityHolder, v: View?) = holder.containerView?.performClick()

        /** A tap on the activity card opens its link (through UIBus). */
        @JvmStatic
        fun openActivityLink(msg: MessageInfo?, v: View?) {
            // 防止快速重复点击
            if (!FastClickChecker.isFastClick()) {
                // When the bus service is null nothing opens; a null clickUrl is passed on
                // unchanged.
                AppHelper.getUIBusService()?.openUri(msg?.customRoomMessage?.clickUrl, null)
            }
        }
    }
}
