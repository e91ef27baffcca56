/*
 * Helpers for one-to-one voice calls over Tencent IM. invite2 builds the signaling invite and its
 * offline push payload. isInCall combines the open call screens with the service and pending
 * flags. sendCallNotification drops repeats within 500 ms, then asks for audio permission and
 * hands every argument to AudioChatLaunchPermissionListener. The offline-call accept and refuse
 * helpers send hidden custom messages, and hangUpIM reports a hang-up to the server in a
 * coroutine.
 */
package com.galviza.func.match.utils

import android.content.Context
import android.os.SystemClock
import app.api2.ServiceFactory
import com.google.gson.Gson
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.trtcvoiceroom.model.impl.base.TXInviteData
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.data.OfflineMessageBean
import com.galviza.audiolive.common.data.OfflineMessageContainerBean
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.framework.base.FwApp
import com.galviza.func.match.call.CallActivity
import com.galviza.func.match.chat.AudioChatActivity
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.response.CallResponseActivity
import com.galviza.func.match.service.CallResponseService
import com.galviza.func.match.service.FloatCallService
import app.util2.JsonUtils
import kotlin.math.abs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import app.match.api.MatchApi

object CallUtils {

    /** Time (ms) of the last accepted match-button click, for callers' 500 ms fast-click guard. */
    @JvmStatic
    var lastClickTime: Long = 0L

    fun invite2(
        userId: String?,
        roomId: String?,
        callData: CallMaterData,
        callback: V2TIMCallback?
    ): String? {
        // Empty ids fail at once through callback with code -1, and no invite is sent.
        if (userId.isNullOrEmpty() || roomId.isNullOrEmpty()) {
            callback?.onError(-1, "param not valid")
            return null
        }
        val inviteData = TXInviteData()
        inviteData.command = "1v1_call2"

        val userInfo = UserInfoService.getUserInfo()
        // Changes the caller's callData before it is serialized, so the receiver sees the sender's
        // role; with no user info the role is "user".
        callData.extra3 = if (userInfo?.userAnchor == 1) "anchor" else "user"

        inviteData.message = JsonUtils.toJson(callData)

        val offlineMessage = OfflineMessageContainerBean()
        val offlineMessageBean = OfflineMessageBean()
        offlineMessageBean.action = 2
        offlineMessageBean.content =
            FwApp.a.getString(R.string.voice_chat_notification_des, callData.nickName)
        // The sender is callData.userId, not the invitee userId parameter.
        offlineMessageBean.sender = callData.userId
        offlineMessageBean.nickname = callData.nickName
        offlineMessageBean.faceUrl = callData.headAvatar
        offlineMessageBean.refer = callData.refer
        // Same role rule as extra3, read again from UserInfoService.
        offlineMessageBean.extra2 = if (UserInfoService.getUserInfo()?.userAnchor == 1) "anchor" else "user"
        offlineMessageBean.label = callData.label
        offlineMessage.entity = offlineMessageBean

        val offlinePushInfo = V2TIMOfflinePushInfo().apply {
            // The push extension carries the whole container as JSON bytes, while the title and
            // description repeat the bean's nickname and content.
            ext = Gson().toJson(offlineMessage).toByteArray()
            title = offlineMessageBean.nickname
            desc = offlineMessageBean.content
            setAndroidOPPOChannelID("tuikit")
        }
        // Offline push info is attached only when callData.type is 1, and the invite timeout comes
        // from callData.timeOut.
        return V2TIMManager.getSignalingManager().invite(
            userId,
            JsonUtils.toJson(inviteData),
            true,
            if (callData.type == 1) offlinePushInfo else null,
            callData.timeOut,
            callback
        )
    }

    /**
     * 是否处于通话页面或通话状态
     * 1.IM通话界面
     * 2.接听界面
     */
    fun isInCall(): Boolean {
        ActivityTracker.getInstance().activityStack.forEach {
            val activity = it.get()
            if (activity is AudioChatActivity
                || activity is CallActivity
                || activity is CallResponseActivity) {
                return true
            }
        }
        // A floating window counts only when floatType is 2, so a running match float (type 1)
        // alone returns false.
        return CallInManager.isPending || (FloatCallService.running && FloatCallService.floatType == 2) || CallResponseService.isRunning
    }

    /**
     * Uptime of the last accepted sendCallNotification, used for its 500 ms guard.
     */
    private var lastCallTime = 0L

    fun sendCallNotification(
        context: Context,
        matchId: String?,
        inviteId: String?,
        userId: String?,
        refer: String?,
        isAnchor: Boolean?,
        isQuickMatch: Boolean,
        isChineseChick: String?,
        extraInfo: String?,
        startTime: String? = null,
        localMatchId: Long = System.currentTimeMillis(),
        matchLabel: String? = null,

        ) {
        // Uptime is not affected by wall-clock changes, so the 500 ms gap cannot be skewed by the
        // device clock.
        val currentCallTime = SystemClock.uptimeMillis()
        //小于500ms的点击拒绝，可能是两次点击造成的
        if (abs(currentCallTime - lastCallTime) < 500) {
            return
        }

        // Set before the id check, so an ignored call still blocks the next one: with empty
        // matchId at 1000 ms, a valid call at 1300 ms is dropped because 300 < 500.
        lastCallTime = currentCallTime

        if (matchId.isNullOrEmpty() || userId.isNullOrEmpty()) return
        // What happens after audio permission is granted or refused is decided inside the
        // listener.
        PermissionRequest.Builder.permissions(*PermissionRequest.AUDIO)
            .callback(
                AudioChatLaunchPermissionListener(
                    context,
                    isQuickMatch,
                    matchId,
                    inviteId,
                    userId,
                    refer,
                    isAnchor,
                    isChineseChick,
                    extraInfo,
                    startTime,
                    localMatchId,
                    matchLabel
                )
            )
            .request()
    }

    fun sendAcceptOfflineCall(userId: String?, inviteId: String?, callback: V2TIMSendCallback<V2TIMMessage>?) {
        // The receiver tells which invite is being accepted by the type string and the invite id.
        val customRoomMessage = CustomRoomMessage().apply {
            type = "ACCEPT_OFFLINE_CALL"
            intiveId = inviteId
        }
        val json = JsonUtils.toJson(customRoomMessage)
        // json!! throws if JsonUtils.toJson returns null.
        val msg = V2TIMManager.getMessageManager().createCustomMessage(json!!.toByteArray())
        // Excluding the message keeps it from changing the conversation's last message or unread
        // count.
        msg.isExcludedFromLastMessage = true
        msg.isExcludedFromUnreadCount = true
        V2TIMManager.getMessageManager().sendMessage(
            msg,
            userId,
            null,
            0,
            true,
            null,
            callback
        )
    }

    /**
     * Same message shape as sendAcceptOfflineCall but with type "REFUSE_OFFLINE_CALL", and without
     * a callback, so the send result is not observed.
     */
    fun sendRefuseOfflineCall(userId: String?, inviteId: String?) {
        val customRoomMessage = CustomRoomMessage().apply {
            type = "REFUSE_OFFLINE_CALL"
            intiveId = inviteId
        }
        val json = JsonUtils.toJson(customRoomMessage)
        val msg = V2TIMManager.getMessageManager().createCustomMessage(json!!.toByteArray())
        msg.isExcludedFromLastMessage = true
        msg.isExcludedFromUnreadCount = true
        V2TIMManager.getMessageManager().sendMessage(
            msg,
            userId,
            null,
            0,
            true,
            null,
            null
        )
    }

    /**
     * 挂断IM呼叫
     */
    fun hangUpIM(recordId: String?, type: String?) {
        // A new MainScope is created on each call and runs on the main dispatcher; any exception
        // is caught and ignored, so callers never learn whether the hang-up reached the server.
        MainScope().launch {
            try {
                val api = ServiceFactory.createApi(
                    MatchApi::class.java
                )
                // Null recordId or type values go into the map as they are.
                val parmas = mapOf(Pair("callId", recordId), Pair("type", type))
                api.callHangUp(parmas)
            } catch (e: Exception) {
            }
        }

    }
}
