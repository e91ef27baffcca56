/*
 * Binds one custom "accost" chat message into a list row that holds two parallel sets of avatar,
 * name, send-state, read-state and content-bubble views, with every setting applied to both sets.
 * layoutViews is the single entry point. It styles the timestamp from the chat properties, picks
 * the left or right side from msg.isSelf, fills names and avatars, and sets send and read state,
 * bubbles and click listeners. It then moves the content bubbles to the correct end of their rows.
 * Last, it fills the gift, body text and diamond "plus" views from JSON parsed out of the IM
 * message's custom element data and its cloudCustomData.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import util.sp
import util.put
import app.util2.SpKv
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util2.ImageLoader
import app.util2.JsonUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.dialog.IMFirstGetMoneyDialogFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.GradientRingView
import com.galviza.audiolive.common.data.custommsg.CloudCustomData
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import java.util.ArrayList
import java.util.Date

/**
 * Every bind sets each view it touches to an explicit state in both branches, because the holder
 * is reused for other messages and would otherwise keep the previous row's values.
 */
class MessageAccostMsgHolder(rootView: View) : MessageBaseHolder(rootView) {
    lateinit var chatTimeText: TextView
    lateinit var mMutiSelectCheckBox: CheckBox
    /**
     * These two layouts are looked up without `!!`, so the item layout may omit them; the `?.`
     * calls in layoutViews then skip them.
     */
    var rightGroupLayout: RelativeLayout? = null
    var rightGroupLayout2: RelativeLayout? = null
    lateinit var mContentLayout: RelativeLayout
    lateinit var msgContentFl: LinearLayout
    lateinit var msgContentFl2: LinearLayout
    lateinit var leftUserIcon: UserIconView
    lateinit var rightUserIcon: UserIconView
    lateinit var usernameText: TextView
    lateinit var msgContentLinear: LinearLayout
    lateinit var statusImage: ImageView
    lateinit var sendingProgress: ProgressBar
    lateinit var isReadText: TextView
    lateinit var unreadAudioText: TextView
    /**
     * Second view set; layoutViews mirrors each change made to the first set onto these fields.
     */
    lateinit var leftUserIcon2: UserIconView
    lateinit var rightUserIcon2: UserIconView
    lateinit var usernameText2: TextView
    lateinit var msgContentLinear2: LinearLayout
    lateinit var statusImage2: ImageView
    lateinit var sendingProgress2: ProgressBar
    lateinit var isReadText2: TextView
    lateinit var unreadAudioText2: TextView

    /**
     * These three views and the plus views below are filled by layoutGiftView, layoutTextView and
     * layoutPlusView at the end of layoutViews.
     */
    private val ivPic: AppCompatImageView
    private val tvNum: TextView
    private val msgBodyText: TextView
    lateinit var msgPlusLine: View
    lateinit var msgPlusTv: TextView
    lateinit var clPlus: View
    lateinit var tvStatus: TextView
    /**
     * Receives checkShow(msg) only for received messages; it is built from the ll_quick, tv_quick
     * and gr_quick views of this row.
     */
    var quickHolder: MessageQuickHolder? = null

    /**
     * All `!!` lookups throw at construction if the inflated layout lacks that id, so any layout
     * used with this holder must contain every id listed here.
     */
    init {
        this.rootView = rootView
        chatTimeText = rootView.findViewById(R.id.chat_time_tv)!!
        mMutiSelectCheckBox = rootView.findViewById(R.id.select_checkbox)!!
        rightGroupLayout = rootView.findViewById(R.id.right_group_layout)
        rightGroupLayout2 = rootView.findViewById(R.id.right_group_layout2)
        mContentLayout = rootView.findViewById(R.id.accost_content_layout)!!
        msgContentFl = rootView.findViewById(R.id.msg_content_cl)!!
        msgContentFl2 = rootView.findViewById(R.id.msg_content_fl2)!!
        leftUserIcon = rootView.findViewById(R.id.left_user_icon_view)!!
        rightUserIcon = rootView.findViewById(R.id.right_user_icon_view)!!
        usernameText = rootView.findViewById(R.id.user_name_tv)!!
        msgContentLinear = rootView.findViewById(R.id.msg_content_ll)!!
        statusImage = rootView.findViewById(R.id.message_status_iv)!!
        sendingProgress = rootView.findViewById(R.id.message_sending_pb)!!
        isReadText = rootView.findViewById(R.id.is_read_tv)!!
        unreadAudioText = rootView.findViewById(R.id.audio_unread)!!
        leftUserIcon2 = rootView.findViewById(R.id.left_user_icon_view2)!!
        rightUserIcon2 = rootView.findViewById(R.id.right_user_icon_view2)!!
        usernameText2 = rootView.findViewById(R.id.user_name_tv2)!!
        msgContentLinear2 = rootView.findViewById(R.id.msg_content_ll2)!!
        statusImage2 = rootView.findViewById(R.id.message_status_iv2)!!
        sendingProgress2 = rootView.findViewById(R.id.message_sending_pb2)!!
        isReadText2 = rootView.findViewById(R.id.is_read_tv2)!!
        unreadAudioText2 = rootView.findViewById(R.id.audio_unread2)!!

        ivPic = rootView.findViewById(R.id.iv_logo)!!
        tvNum = rootView.findViewById(R.id.tv_num)!!
        msgBodyText = rootView.findViewById(R.id.msg_body_tv)!!
        msgPlusLine = rootView.findViewById<View>(R.id.msg_plus_line)!!
        msgPlusTv = rootView.findViewById(R.id.msg_plus_tv)!!
        clPlus = rootView.findViewById<View>(R.id.cl_plus)!!
        tvStatus = rootView.findViewById<TextView>(R.id.tv_status)!!
        // The two-argument rootView is passed explicitly through `this.rootView`, which the first
        // line of init sets from the constructor parameter.
        quickHolder = MessageQuickHolder(
            this.rootView,
            rootView.findViewById<LinearLayout>(R.id.ll_quick),
            rootView.findViewById<TextView>(R.id.tv_quick),
            rootView.findViewById<GradientRingView>(R.id.gr_quick)
        )
    }

    /**
     * Returns null for a null message or for data that fails to parse as CustomRoomMessage; the
     * exception is printed and not rethrown.
     */
    private fun getCustomMessage(message: V2TIMMessage?): CustomRoomMessage? {
        message?.let {
            // The custom element bytes are decoded with the platform default charset before JSON
            // parsing.
            val data = String(it.customElem.data)
            return try {
                JsonUtils.fromJson(data, CustomRoomMessage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * Picks text by app language, falling back to `content`. For example, with language "ar" and
     * an empty msgAr it returns content and does not try msg; with "en" and msg "Hi" it returns
     * "Hi"; any other language returns content.
     */
    private fun getMsgStr(message: CustomRoomMessage): String? {
        if ("ar" == AppHelper.getLanguage2() && !TextUtils.isEmpty(message.msgAr)) {
            return message.msgAr
        } else if ("en" == AppHelper.getLanguage2() && !TextUtils.isEmpty(message.msg)) {
            return message.msg
        }
        return message.content
    }

    /**
     * Only the line and the cl_plus container are hidden here; msgPlusTv and tvStatus are left as
     * they were.
     */
    private fun hidePlusView() {
        msgPlusLine.visibility = View.GONE
        clPlus.visibility = View.GONE
    }

    /**
     * Parses the same custom data as getCustomMessage, but inline, and reads only its giftInfo.
     */
    private fun layoutGiftView(info: MessageInfo) {
        // Defaults are set before any early return, so a reused row never shows the previous
        // message's gift icon or count.
        ivPic.setImageResource(R.drawable.ic_gift_default)
        tvNum.text = " 1 "
        // Without a timMessage the default icon and " 1 " stay.
        val v2TIMMessage = info.timMessage ?: return
        val data = String(v2TIMMessage.customElem.data)
        var giftInfo: GiftInfo? = null
        try {
            val customRoomMessage = JsonUtils.fromJson(data, CustomRoomMessage::class.java)
            giftInfo = customRoomMessage.giftInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        giftInfo?.apply {
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadImage(itemView.context, imgUrl, ivPic, R.drawable.ic_gift_default, R.drawable.ic_gift_default)
            }
            // A null giftNum keeps the default " 1 "; a value of 3 becomes " 3 ", padded with
            // spaces like the default.
            if (giftNum != null) {
                tvNum.text = " $giftNum "
            }
        }
    }

    /**
     * Shows the diamond line, the amount text and the status label for this message, or hides
     * them. The parameter i is not read.
     */
    @SuppressLint("StringFormatInvalid")
    private fun layoutPlusView(info: MessageInfo, i: Int) {

        info.timMessage?.apply {
            // With no cloudCustomData the plus views are hidden and the method returns.
            if (cloudCustomData == null) {
                hidePlusView()
                return
            }
            // A malformed cloudCustomData yields null here, which falls through to the
            // hidePlusView branch below.
            val customData = try {
                JsonUtils.fromJson(cloudCustomData, CloudCustomData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Visible in two cases: a received message whose type is MESSAGE_DIAMOND_STATUS and
            // whose diamondValue is non-empty, or an own message with a non-empty
            // breakIceDiamondValue whatever its type. For example, an own message with
            // breakIceDiamondValue "5" shows the views; a received message of another type hides
            // them.
            if (customData != null
                && ((CloudCustomData.MESSAGE_DIAMOND_STATUS == customData.type
                        && !TextUtils.isEmpty(customData.diamondValue)
                        && !info.isSelf) || (!TextUtils.isEmpty(customData.breakIceDiamondValue)
                        && info.isSelf))
            ) {
                msgPlusLine.visibility = View.VISIBLE
                // The separator colour depends on the side, own "#FFFFFF" and received "#EEEEEE",
                // so it matches the bubble background chosen in layoutViews.
                msgPlusLine.setBackgroundColor(
                    Color.parseColor(
                        if (info.isSelf) "#FFFFFF" else "#EEEEEE"
                    )
                )
                msgPlusTv.visibility = View.VISIBLE
                clPlus.visibility = View.VISIBLE
                // tvStatus is only shown for received messages. For own messages it is hidden.
                if (info.isSelf) {
                    tvStatus.visibility = View.GONE
                }
                // Only the values 0, 1 and 2 change tvStatus. For any other value on a received
                // message, tvStatus keeps the visibility it had from the previous bind.
                when (customData.diamondStatus) {
                    0 -> {
                        if (!info.isSelf) {
                            tvStatus.visibility = View.GONE
                        }
                    }

                    1 -> {
                        if (!info.isSelf) {
                            // 按用户id记录是否已弹过首次领取弹窗
                            val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                            // The flag lives in a per-user store named from the user id plus
                            // "USER_INFO_SP". It is written before the dialog is shown, so binding
                            // the same row again does not show the dialog a second time for that
                            // user.
                            if (!SpKv.getInstance("${userId}USER_INFO_SP").sp.getBoolean("IM_FIRST_PKG_DIA", false)
                            ) {
                                // The user id is read again here to build the same store name as
                                // the check above.
                                SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP")
                                    .put("IM_FIRST_PKG_DIA", true, true)
                                IMFirstGetMoneyDialogFragment.showDialog(
                                    IMFirstGetMoneyDialogFragment.IMRPModel(
                                        customData.diamondValue ?: ""
                                    )
                                )
                            }

                            // This runs on every bind of such a message, whether or not the dialog
                            // was just shown.
                            tvStatus.apply {
                                visibility = View.VISIBLE
                                setText(R.string.match_reply_dia_get)
                                setTextColor(Color.parseColor("#1DB270"))
                            }
                        }
                    }

                    2 -> {
                        if (!info.isSelf) {
                            tvStatus.apply {
                                visibility = View.VISIBLE
                                setText(R.string.match_reply_dia_pass)
                                setTextColor(Color.parseColor("#999999"))
                            }
                        }
                    }
                }


                // This text uses breakIceDiamondValue for own messages and getDiamondValue()
                // for received messages.
                msgPlusTv.text = FwApp.instance.resources
                    .getString(
                        R.string.match_reply_dia_coins,
                        if (info.isSelf) customData.breakIceDiamondValue else customData.diamondValue
                    )
            } else {
                hidePlusView()
            }
        }
    }

    /**
     * Fills msgBodyText from the parsed custom message, then applies font size and colour from
     * properties.
     */
    private fun layoutTextView(info: MessageInfo, i: Int) {
        // Clearing first means a message without parsable data or with an empty string shows empty
        // text rather than stale text.
        msgBodyText.text = ""
        msgBodyText.visibility = View.VISIBLE
        // The long click returns true even when no listener is set, so the event is always
        // consumed by the body text.
        msgBodyText.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener!!.onMessageLongClick(v, i, info)
                }
                return true
            }
        })
        // getMsgStr is evaluated twice below; it only reads fields and the app language, so both
        // calls give the same string.
        val customData = getCustomMessage(info.timMessage)
        if (customData != null) {
            if (!TextUtils.isEmpty(getMsgStr(customData))) {
                msgBodyText.text = getMsgStr(customData)
            }

        }
        /**
         * 设置消息字体大小和字体颜色
         */
        if (properties.chatContextFontSize != 0) {
            // Size and colours are applied only when non-zero; 0 leaves whatever the layout or the
            // previous bind set.
            msgBodyText.textSize = properties.chatContextFontSize.toFloat()
        }
        if (info.isSelf) {
            if (properties.rightChatContentFontColor != 0) {
                msgBodyText.setTextColor(properties.rightChatContentFontColor)
            }
        } else {
            if (properties.leftChatContentFontColor != 0) {
                msgBodyText.setTextColor(properties.leftChatContentFontColor)
            }
        }
    }

    /**
     * Gives the default bubble drawable for a side; layoutViews uses it only when no custom bubble
     * is configured for that side.
     */
    fun getBubbleBgRes(right: Boolean): Int {
        return if (right) R.drawable.bg_txt_chat_by_me else R.drawable.bg_txt_chat_by_others
    }

    /**
     * Returns this holder's content layout resource; it is not called in this class.
     */
    fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_accost
    }

    /**
     * The steps run in a fixed order: time, avatars, names, send state, bubbles, listeners, bubble
     * position, read state and finally the content sub-layouts.
     */
    override fun layoutViews(msg: MessageInfo, position: Int) {

        /**
         * 设置聊天界面时间背景和字体颜色大小
         */
        if (properties.chatTimeBubble != null) {
            chatTimeText.background = properties.chatTimeBubble
        }

        if (properties.chatTimeFontColor != 0) {
            chatTimeText.setTextColor(properties.chatTimeFontColor)
        }
        if (properties.chatTimeFontSize != 0) {
            chatTimeText.textSize = properties.chatTimeFontSize.toFloat()
        }

        // Positions 0 and 1 always show the time, formatted with getTimeFormatText. Later items
        // show it only when at least 3 * 60 seconds have passed since the previous item, formatted
        // with formatDate.
        if (position > 1) {
            val preMsg = mAdapter.getItem(position - 1)
            if (preMsg != null) {
                // msgTime is in seconds, because it is multiplied by 1000 for Date. For example,
                // with the previous message at 1000 and this one at 1180, the gap is 180 and the
                // time shows; at 1179 it is hidden.
                if (msg.msgTime - preMsg.msgTime >= 3 * 60) {
                    chatTimeText.visibility = View.VISIBLE
                    chatTimeText.text = DateTimeUtil.formatDate(Date(msg.msgTime * 1000))
                } else {
                    chatTimeText.visibility = View.GONE
                }
            }
        } else {
            chatTimeText.visibility = View.VISIBLE
            chatTimeText.text = DateTimeUtil.getTimeFormatText(Date(msg.msgTime * 1000))
        }

        /**
         *
         * 隐藏左/右边的用户头像
         */
        if (msg.isSelf) {
            // Own messages show only the right avatars and received messages only the left ones,
            // in both view sets.
            leftUserIcon.visibility = View.GONE
            rightUserIcon.visibility = View.VISIBLE

            leftUserIcon2.visibility = View.GONE
            rightUserIcon2.visibility = View.VISIBLE
        } else {
            leftUserIcon.visibility = View.VISIBLE
            rightUserIcon.visibility = View.GONE

            leftUserIcon2.visibility = View.VISIBLE
            rightUserIcon2.visibility = View.GONE
        }
        /**
         * 设置默认头像
         */
        if (properties.avatar != 0) {
            // A non-zero properties.avatar overrides the built-in default_user_icon placeholder.
            leftUserIcon.setDefaultImageResId(properties.avatar)
            rightUserIcon.setDefaultImageResId(properties.avatar)

            leftUserIcon2.setDefaultImageResId(properties.avatar)
            rightUserIcon2.setDefaultImageResId(properties.avatar)
        } else {
            leftUserIcon.setDefaultImageResId(R.drawable.default_user_icon)
            rightUserIcon.setDefaultImageResId(R.drawable.default_user_icon)

            leftUserIcon2.setDefaultImageResId(R.drawable.default_user_icon)
            rightUserIcon2.setDefaultImageResId(R.drawable.default_user_icon)
        }
        /**
         * 设置头像圆角
         */
        if (properties.avatarRadius != 0) {
            leftUserIcon.setRadius(properties.avatarRadius)
            rightUserIcon.setRadius(properties.avatarRadius)
            leftUserIcon2.setRadius(properties.avatarRadius)
            rightUserIcon2.setRadius(properties.avatarRadius)
        } else {
            // Without a configured radius, 16 dp is converted to pixels for the current screen
            // density.
            leftUserIcon.setRadius(ScreenUtils.dipToPx(itemView.context, 16))
            rightUserIcon.setRadius(ScreenUtils.dipToPx(itemView.context, 16))
            leftUserIcon2.setRadius(ScreenUtils.dipToPx(itemView.context, 16))
            rightUserIcon2.setRadius(ScreenUtils.dipToPx(itemView.context, 16))
        }
        /**
         * 设置头像大小
         */
        if (properties.avatarSize != null && properties.avatarSize.size == 2) {
            // The size is applied only when avatarSize has exactly two entries: index 0 is the
            // width and index 1 is the height, in the same units LayoutParams uses.
            var layoutParams = leftUserIcon.layoutParams
            layoutParams.width = properties.avatarSize.get(0)
            layoutParams.height = properties.avatarSize.get(1)
            leftUserIcon.layoutParams = layoutParams

            layoutParams = leftUserIcon2.layoutParams
            layoutParams.width = properties.avatarSize.get(0)
            layoutParams.height = properties.avatarSize.get(1)
            leftUserIcon2.layoutParams = layoutParams

            layoutParams = rightUserIcon.layoutParams
            layoutParams.width = properties.avatarSize.get(0)
            layoutParams.height = properties.avatarSize.get(1)
            rightUserIcon.layoutParams = layoutParams

            layoutParams = rightUserIcon2.layoutParams
            layoutParams.width = properties.avatarSize.get(0)
            layoutParams.height = properties.avatarSize.get(1)
            rightUserIcon2.layoutParams = layoutParams
        }
        /**
         * 设置是否显示昵称
         */
        if (msg.isSelf) {
            // A visibility value of 0 is handled as the default case here. Own names are hidden;
            // any other value is passed straight to View.visibility.
            if (properties.rightNameVisibility == 0) {
                usernameText.visibility = View.GONE
                usernameText2.visibility = View.GONE
            } else {
                usernameText.visibility = properties.rightNameVisibility
                usernameText2.visibility = properties.rightNameVisibility
            }
        } else {
            if (properties.leftNameVisibility == 0) {
                // With the default setting, received names show in group chats and are hidden in
                // one-to-one chats.
                if (msg.isGroup) {
                    usernameText.visibility = View.VISIBLE
                    usernameText2.visibility = View.VISIBLE
                } else {
                    usernameText.visibility = View.GONE
                    usernameText2.visibility = View.GONE
                }
            } else {
                usernameText.visibility = properties.leftNameVisibility
                usernameText2.visibility = properties.leftNameVisibility
            }
        }
        /**
         * 设置昵称字体颜色/大小
         */
        if (properties.nameFontColor != 0) {
            usernameText.setTextColor(properties.nameFontColor)
            usernameText2.setTextColor(properties.nameFontColor)
        }
        if (properties.nameFontSize != 0) {
            usernameText.textSize = properties.nameFontSize.toFloat()
            usernameText2.textSize = properties.nameFontSize.toFloat()
        }
        // The displayed name is the first non-empty value in this order: nameCard, friendRemark,
        // nickName. If all are empty, fromUser is shown.
        if (!TextUtils.isEmpty(msg.nameCard)) {
            usernameText.text = msg.nameCard
            usernameText2.text = msg.nameCard
        } else if (!TextUtils.isEmpty(msg.friendRemark)) {
            usernameText.text = msg.friendRemark
            usernameText2.text = msg.friendRemark
        } else if (!TextUtils.isEmpty(msg.nickName)) {
            usernameText.text = msg.nickName
            usernameText2.text = msg.nickName
        } else {
            usernameText.text = msg.fromUser
            usernameText2.text = msg.fromUser
        }

        // With a faceUrl, only the sending side's icons get the URL; the opposite side's icons are
        // hidden earlier in this method and are not reset here.
        if (!TextUtils.isEmpty(msg.faceUrl)) {
            val urls: MutableList<Any> = ArrayList()
            urls.add(msg.faceUrl)
            if (msg.isSelf) {
                rightUserIcon.setIconUrls(urls)
                rightUserIcon2.setIconUrls(urls)
            } else {
                leftUserIcon.setIconUrls(urls)
                leftUserIcon2.setIconUrls(urls)
            }
        } else {
            // Without a faceUrl, own messages fall back to the logged-in user's headAvatar (an
            // empty list if no user info). Received messages clear all four icons.
            if (msg.isSelf) {
                val urls: MutableList<Any> = ArrayList()
                if (UserInfoService.getUserInfo() != null)
                    urls.add(UserInfoService.getUserInfo()!!.headAvatar)
                rightUserIcon.setIconUrls(urls)
                rightUserIcon2.setIconUrls(urls)

                leftUserIcon.setIconUrls(null)
                leftUserIcon2.setIconUrls(null)
            } else {
                rightUserIcon.setIconUrls(null)
                rightUserIcon2.setIconUrls(null)
                leftUserIcon.setIconUrls(null)
                leftUserIcon2.setIconUrls(null)
            }
        }

        /**
         * 处理发送状态
         */
        if (msg.isSelf) {
            // The progress bar is hidden when status is 3 or 2, or when the peer has read the
            // message; otherwise own messages show it.
            if (msg.status == 3 || msg.status == 2 || msg.isPeerRead) {
                sendingProgress.visibility = View.GONE
                sendingProgress2.visibility = View.GONE
            } else {
                sendingProgress.visibility = View.VISIBLE
                sendingProgress2.visibility = View.VISIBLE
            }
        } else {
            sendingProgress.visibility = View.GONE
            sendingProgress2.visibility = View.GONE
        }

        /**
         * 设置气泡背景
         */
        if (msg.isSelf
        ) {
            // constantState.newDrawable() gives each content view its own drawable instance
            // instead of sharing one Drawable object between two views.
            if (properties.rightBubble != null && properties.rightBubble.constantState != null) {
                msgContentFl.background = properties.rightBubble.constantState!!.newDrawable()
                msgContentFl2.background = properties.rightBubble.constantState!!.newDrawable()
            } else {
                msgContentFl.setBackgroundResource(getBubbleBgRes(true))
                msgContentFl2.setBackgroundResource(getBubbleBgRes(true))
            }
        } else {
            if (properties.leftBubble != null && properties.leftBubble.constantState != null) {
                msgContentFl.background = properties.leftBubble.constantState!!.newDrawable()
                // Reassigning the same layoutParams asks the view to lay itself out again after
                // the background change.
                msgContentFl.layoutParams = msgContentFl.layoutParams
                msgContentFl2.background = properties.leftBubble.constantState!!.newDrawable()
                msgContentFl2.layoutParams = msgContentFl2.layoutParams
            } else {
                msgContentFl.setBackgroundResource(getBubbleBgRes(false))
                msgContentFl2.setBackgroundResource(getBubbleBgRes(false))
            }
        }

        // All six listeners are set only when a listener exists. A tap on any avatar goes to
        // onUserIconClick with this position and message.
        if (onItemLongClickListener != null) {
            msgContentFl.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    onItemLongClickListener!!.onMessageLongClick(v, position, msg)
                    return true
                }
            })

            msgContentFl2.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    onItemLongClickListener!!.onMessageLongClick(v, position, msg)
                    return true
                }
            })
            leftUserIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemLongClickListener!!.onUserIconClick(v, position, msg)
                }
            })

            leftUserIcon2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemLongClickListener!!.onUserIconClick(v, position, msg)
                }
            })

            rightUserIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemLongClickListener!!.onUserIconClick(v, position, msg)
                }
            })

            rightUserIcon2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemLongClickListener!!.onUserIconClick(v, position, msg)
                }
            })
        }
        // For status 3, the status icon is shown and a plain tap on the content is routed to
        // onMessageLongClick with the content view as anchor. Every other status clears that tap
        // listener and hides the icon.
        if (msg.status == 3) {
            statusImage.visibility = View.VISIBLE
            statusImage2.visibility = View.VISIBLE

            msgContentFl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener!!.onMessageLongClick(msgContentFl, position, msg)
                    }
                }
            })

            msgContentFl2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener!!.onMessageLongClick(msgContentFl2, position, msg)
                    }
                }
            })
        } else {
            msgContentFl.setOnClickListener(null)
            statusImage.visibility = View.GONE
            msgContentFl2.setOnClickListener(null)
            statusImage2.visibility = View.GONE
        }

        /**
         * 将消息内容区域view放正确的位置
         */
        if (msg.isSelf
        ) {
            // Removing before adding avoids the exception addView throws for a child that already
            // has a parent. Appending places own bubbles at the end of the row.
            msgContentLinear.removeView(msgContentFl)
            msgContentLinear.addView(msgContentFl)

            msgContentLinear2.removeView(msgContentFl2)
            msgContentLinear2.addView(msgContentFl2)
        } else {
            msgContentLinear.removeView(msgContentFl)
            // Index 0 puts received bubbles first in the row, before the other children of that
            // row.
            msgContentLinear.addView(msgContentFl, 0)

            msgContentLinear2.removeView(msgContentFl2)
            msgContentLinear2.addView(msgContentFl2, 0)

            // checkShow is called only for received messages; own messages leave quickHolder as
            // the previous bind left it.
            quickHolder?.checkShow(msg)
        }
        // The containers are forced visible on every bind, whatever a previous bind or caller set.
        rightGroupLayout?.visibility = View.VISIBLE
        rightGroupLayout2?.visibility = View.VISIBLE
        msgContentLinear.visibility = View.VISIBLE
        msgContentLinear2.visibility = View.VISIBLE


        /**
         * 设置消息是否已读
         */
        if (TUIChatConfigs.getConfigs().generalConfig.isShowRead) {
            // Read state appears only when the config enables it, for an own message with status 2
            // outside a group. Otherwise it is hidden; when the config is off, neither branch runs
            // and isReadText keeps its earlier visibility.
            if (msg.isSelf && 2 == msg.status) {
                if (msg.isGroup) {
                    isReadText.visibility = View.GONE
                    isReadText2.visibility = View.GONE
                } else {
                    isReadText.visibility = View.VISIBLE
                    isReadText2.visibility = View.VISIBLE
                    // The cast requires isReadText's parent to be a LinearLayout; any other parent
                    // would throw ClassCastException here.
                    var layoutParams = isReadText.layoutParams as LinearLayout.LayoutParams
                    layoutParams.gravity = (Gravity.CENTER_VERTICAL)
                    isReadText.layoutParams = layoutParams
                    layoutParams = isReadText2.layoutParams as LinearLayout.LayoutParams
                    layoutParams.gravity = (Gravity.CENTER_VERTICAL)
                    isReadText2.layoutParams = layoutParams
                    if (msg.isPeerRead) {
                        isReadText.setText(R.string.has_read)
                        isReadText2.setText(R.string.has_read)
                    } else {
                        isReadText.setText(R.string.unread)
                        isReadText2.setText(R.string.unread)
                    }
                }
            } else {
                isReadText.visibility = View.GONE
                isReadText2.visibility = View.GONE
            }
        }
        // This holder never shows the audio unread markers, so both are hidden on each bind.
        unreadAudioText.visibility = View.GONE
        unreadAudioText2.visibility = View.GONE
        // The content sub-layouts run last. layoutPlusView sets tvStatus after the shared views
        // above are in place.
        layoutGiftView(msg)
        layoutTextView(msg, position)
        layoutPlusView(msg, position)
    }

}
