/*
 * Asks the user API to make a person a room admin, then reports the outcome through the callback
 * and, only on success, posts an event on RxBus.
 */
package com.melnorix.user.ui.setting

import app.api4.UserApi
import app.util2.RxBus
import com.galviza.audiolive.common.utils.ToastUtils2
import app.data.ErrorInfo
import app.api2.ServiceFactory

suspend fun setAdmin(roomId: String, personId: String, callback: (Boolean) -> Unit) {
    val result = try {
        ServiceFactory.createApi(UserApi::class.java).setAdmin(roomId, personId)
    } catch (e: Exception) {
        // An exception becomes null, so failure reaches the callback with no toast.
        null
    }
    if (result?.isSuccess == true) {
        callback(true)
        // Type 1: the user was made an admin of the room
        RxBus.getInstance().post(ErrorInfo(personId, 1))
    } else {
        if (result != null) {
            ToastUtils2.showToastMessage(result.message)
        }
        callback(false)
    }
}
