/*
 * Strips a person's admin role through the user API; the callback gets the outcome, and only
 * success posts an event on RxBus.
 */
package com.melnorix.user.ui.setting

import app.api4.UserApi
import app.util2.RxBus
import com.galviza.audiolive.common.utils.ToastUtils2
import app.data.ErrorInfo
import app.api2.ServiceFactory

suspend fun unsetAdmin(roomId: String, personId: String, callback: (Boolean) -> Unit) {
    val result = try {
        ServiceFactory.createApi(UserApi::class.java).unsetAdmin(roomId, personId)
    } catch (e: Exception) {
        null
    }
    if (result?.isSuccess == true) {
        callback(true)
        // Type 2: the user's admin role was removed
        RxBus.getInstance().post(ErrorInfo(personId, 2))
    } else {
        // A failed reply shows the server's message; a thrown exception leaves nothing to show.
        if (result != null) {
            ToastUtils2.showToastMessage(result.message)
        }
        callback(false)
    }
}
