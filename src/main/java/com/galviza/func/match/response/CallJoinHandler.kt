package com.galviza.func.match.response

import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.utils.CallUtils
import event.JoinEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subscribed in App to JoinEvent, which ActivityTracker posts each time the app comes to the
 * foreground. A call made to the user while the app was away is kept by the server as an offline
 * call; it is fetched then and posted as a C2cCallEvent2, which IncomingCallHandler shows.
 * Nothing is fetched without a signed-in user or while a call is already going on.
 */
class CallJoinHandler : Function1<JoinEvent, Unit> {
    override fun invoke(event: JoinEvent) {
        if (UserInfoService.getUserInfo() == null) return
        if (CallUtils.isInCall()) return
        CoroutineScope(Dispatchers.IO).launch {
            fetchOfflineCall()
        }
    }
}
