/*
 * Sends a gift to one user as a custom IM message that carries offline push data. sendGiftMessage
 * serializes a ROOM_USER_SEND_GIFT room message to JSON and wraps it in a chat MessageInfo marked
 * as sent and read by the local user. It then builds a push payload from the message's extra and
 * the current user's profile. Finally it hands the underlying SDK message to the IM message
 * manager.
 */
package com.tencent.qcloud.tuikit.tuichat.arouter

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.galviza.audiolive.common.data.OfflineMessageBean
import com.galviza.audiolive.common.data.OfflineMessageContainerBean
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.service.IMMessageSendService
import com.galviza.audiolive.common.user.UserInfoService
import app.util2.JsonUtils

@Route(path = "/tuichat/IMMessageSendServiceImpl")
class IMMessageSendServiceImpl : IMMessageSendService {

    override fun init(context: Context?) {
    }

    override fun sendGiftMessage(
        giftInfo: GiftInfo,
        sendUserId: String,
        callback: IMMessageSendService.SendCallback?
    ) {
        val objBean = CustomRoomMessage()
        objBean.type = "ROOM_USER_SEND_GIFT"
        objBean.giftInfo = giftInfo
        val content = JsonUtils.toJson(objBean)
        val customMessage: MessageInfo = ChatMessageInfoUtil.buildGiftMessage(content)
        val userInfo = UserInfoService.getUserInfo()
        // isSelf is set to true just before the check, so the effects URL and content style are
        // copied from the current user; if there is no user, both become null.
        customMessage.isSelf = true
        customMessage.isRead = true
        if (customMessage.isSelf) {
            customMessage.effectsUrl = userInfo?.effectsUrl
            customMessage.contentStyle = userInfo?.contentStyle
        }

        val messageBean = OfflineMessageContainerBean()
        val offLineMessageBean = OfflineMessageBean()
        // 直接把所有字段都放入离线推送的 content ，不区分是不是现有的字段
        offLineMessageBean.content = customMessage.extra.toString()
        offLineMessageBean.sender = customMessage.fromUser
        offLineMessageBean.nickname = userInfo?.nickName
        offLineMessageBean.faceUrl = userInfo?.headAvatar
        messageBean.entity = offLineMessageBean

        val info = V2TIMOfflinePushInfo()
        // The whole container, not just the inner bean, is serialized with Gson and stored as
        // UTF-8 bytes in the push ext field.
        val ext: ByteArray = Gson().toJson(messageBean).toByteArray()
        info.ext = ext
        // The title is set only for a non-empty nickname; otherwise the push info keeps its
        // default title.
        if (!TextUtils.isEmpty(offLineMessageBean.nickname)) {
            info.title = offLineMessageBean.nickname
        }
        info.desc = ""  //离线消息内容
        info.androidOPPOChannelID = "tuikit" //离线消息分类 ID
        val message = customMessage.timMessage
        // Exclusion from the unread count and from the last message follows the global TUIChat
        // general config instead of being fixed for each message.
        message.isExcludedFromUnreadCount = TUIChatConfigs.getConfigs().generalConfig.isExcludedFromUnreadCount
        message.isExcludedFromLastMessage = TUIChatConfigs.getConfigs().generalConfig.isExcludedFromLastMessage
        // With a null group ID, the message goes to sendUserId alone, and onlineUserOnly false
        // lets an offline receiver get the push built above.
        V2TIMManager.getMessageManager().sendMessage(
            /* message = */ message,
            /* receiver = */ sendUserId,
            /* groupID = */null,
            /* priority = */ 0,
            /* onlineUserOnly = */false,
            /* offlinePushInfo = */ info,
            /* callback = */ object : V2TIMSendCallback<V2TIMMessage> {
                // The send outcome is not reported onward, because the success, error and progress
                // overrides are all empty.
                override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                }

                override fun onError(code: Int, desc: String?) {
                }

                override fun onProgress(progress: Int) {
                }
            })
    }
}
