/*
 * Provides two static entry points for acting on another user. findMe asks the server which room a
 * visitor is in and enters that room. openUserProfile routes to the user center fragment inside a
 * holder activity. findMe runs in GlobalScope on the Main dispatcher, so its toasts and the
 * enterRoom call happen on the main thread.
 */
package com.melnorix.user.helper

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import app.api4.UserApi
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.FindMeModel
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.router.ServiceRouter

object UserActionHelper {
    @JvmStatic
    fun findMe(context: Context, visitorUserId :String?){
        GlobalScope.launch(Dispatchers.Main) {
            val entity = try {
                // A null visitorUserId is sent as an empty string. A thrown exception becomes null
                // and ends in the network error toast below.
                ServiceFactory.createApi(UserApi::class.java).findMe(visitorUserId.orEmpty())
            } catch (e: Exception) {
                null
            }
            if (entity?.isSuccess() == true) {
                // The body is cast to FindMeModel. A null or empty roomId shows the find-me error
                // toast instead of entering a room.
                val roomId = (entity.body as FindMeModel).roomId
                if (roomId.isNullOrEmpty()){
                    ToastUtils2.showToastRes(R.string.user_find_me_error)
                }else {
                    val findService = ServiceRouter.findService(EnterRoomService::class.java)
                    // If no EnterRoomService is registered, nothing happens and no toast is shown.
                    // The roomId must parse as a Long.
                    findService?.let { enterRoomService ->
                        enterRoomService.enterRoom(
                            context, (entity.body as FindMeModel).roomId.toLong()
                        )
                    }
                }
            }else{
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    /** Opens the profile of [userId]. */
    @JvmStatic
    fun openUserProfile(context: Context, userId: String?) {
        // statusBar is passed as the string "false", not a boolean, and userId is forwarded even
        // when it is null.
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .withString("userId", userId)
            .navigation(context)
    }
}
