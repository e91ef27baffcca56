/*
 * On room entry, this fetches the user recommended for a mic invitation in this room. If the
 * response succeeds with a non-empty userId, it shows the invite dialog, unless the current user
 * counts as a tourist. Any exception is printed and swallowed.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.AccountState
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService

//进入房间展示 ·
suspend fun LantaRenActivity.checkInviteOnCreate() {
    try {
        val body =
                ServiceFactory.createApi(AppApiService::class.java)
                        .recommendUserInvitationMic(mRoomSystemId.toString())
        if (body.isSuccess() && body.body!=null && !body.body?.userId.isNullOrEmpty()) {
            // A logged-in user in the test environment is never a tourist. Otherwise only a user
            // type of "GUEST" counts, so missing user info also means not a tourist.
            val isTourist =
                    if (!AccountState.isLoggedIn() || !AppUrls.isTestEnv) {
                        UserInfoService.getUserInfo()?.getUserType() == "GUEST"
                    } else {
                        false
                    }
            if (!isTourist){
                showInviteDialog(body.body!!,-1,true)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
