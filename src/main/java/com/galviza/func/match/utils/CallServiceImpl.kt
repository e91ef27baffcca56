/*
 * Adapts the shared CallService interface to the match module, and is registered under a router
 * path. Calls that start or cancel an invite go to the Tencent IM signaling manager, directly or
 * through CallUtils. Entering and leaving the match pool goes through the floating-ball or
 * overlay-permission flow and MatchPoolUtils. The state queries read the FloatCallService flags,
 * the ActivityTracker stack and CallInManager, so the class holds no state of its own.
 */
package com.galviza.func.match.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.service.CallService
import com.galviza.func.match.call.CallActivity
import com.galviza.func.match.chat.AudioChatActivity
import com.galviza.func.match.float_.FloatCallData
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.response.CallResponseActivity
import com.galviza.func.match.service.FloatCallService
import floatball.FloatBallManager
import floatball.PermissionCallback
import lifecycle.ActivityTracker

@Route(path = "/match/CallServiceImpl")
class CallServiceImpl : CallService {

    companion object {
        /** Hands the Boolean result on to the callback unchanged. */
        @JvmStatic
        fun dispatchResult(callback: Function1<Boolean, Unit>, result: Boolean) {
            callback(result)
        }
    }

    override fun cancelCall(inviteId: String?, callback: V2TIMCallback?) {
        // Uses the same "1v1_call2" command string that CallUtils.invite2 puts on outgoing
        // invites.
        V2TIMManager.getSignalingManager().cancel(inviteId, "1v1_call2", callback)
    }

    override fun enterMatchPool(function: ((Boolean) -> Unit)?) {
        // Built fresh on every call; if isValid() is false nothing happens and the caller's
        // function is never invoked.
        val data = FloatCallData(1, null, null, null, null, null, "match", false, null, null, 0L, null, null, null)
        // Wrapping the nullable function lets callers pass null without the permission or
        // float-ball code checking for it.
        val callback: (Boolean) -> Unit = { result -> function?.invoke(result) }
        if (data.isValid()) {
            //Android 6.0 及以上先申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android 6.0 on, PermissionCallback receives both data and callback, and the
                // rest of the flow is left to it; the return stops the ball from being shown
                // twice.
                PermissionUtils.requestDrawOverlays(PermissionCallback(data, callback))
                return
            }
            // Below Android 6.0, drawing overlays needs no runtime grant, so the ball is shown
            // directly.
            FloatBallManager.showFloatBall(data, callback)
        }
    }

    override fun exitMatchPool(function: ((Boolean) -> Unit)?) {
        // Runs on GlobalScope, so it is not tied to any lifecycle, and this method returns before
        // function is called.
        GlobalScope.launch(Dispatchers.Main) { MatchPoolUtils.exitPool(true, function) }
    }

    override fun isFloatCallServiceAlive(): Boolean {
        return FloatCallService.running
    }

    override fun isInChatting(): Boolean {
        return CallUtils.isInCall()
    }

    override fun isInChattingPage(): Boolean {
        // Walks the weak references in the activity stack; a cleared reference yields null, which
        // matches none of the checks.
        ActivityTracker.getInstance().activityStack.forEach {
            val activity = it.get()
            if (activity is AudioChatActivity || activity is CallActivity || activity is CallResponseActivity) {
                return true
            }
        }
        // Unlike CallUtils.isInCall, this does not count floatType 2 or CallResponseService as in
        // a call.
        return CallInManager.isPending
    }

    override fun isInMatching(): Boolean {
        // floatType 1 marks matching, while CallUtils.isInCall treats floatType 2 as being in a
        // call.
        return FloatCallService.running && FloatCallService.floatType == 1
    }

    override fun startCall(
        userId: String?,
        roomId: String?,
        callData: CallMaterData,
        callback: V2TIMCallback?
    ): String? {
        // Returns the signaling invite id, or null when userId or roomId is null or empty.
        return CallUtils.invite2(userId, roomId, callData, callback)
    }

    override fun init(context: Context) {
    }

}
