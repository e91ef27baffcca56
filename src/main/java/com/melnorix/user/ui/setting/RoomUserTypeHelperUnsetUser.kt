/*
 * Removes a person from a room through the user API, passing the room and user ids in a map, and
 * reports the outcome via the callback and RxBus.
 */
package com.melnorix.user.ui.setting

import app.api4.UserApi
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import app.data.ErrorInfo
import app.api2.ServiceFactory

suspend fun unsetUser(roomId: String, personId: String, callback: (Boolean) -> Unit) {
    val result = try {
        ServiceFactory.createApi(UserApi::class.java).removeMember(
            mapOf(
                "roomId" to roomId,
                "removeUserId" to personId
            )
        )
    } catch (e: Exception) {
        null
    }
    // A successful reply with a false body still counts as a failure.
    if (result?.isSuccess == true && result.body) {
        callback(true)
        // Type 3: the user was removed from the room
        RxBus.getInstance().post(ErrorInfo(personId, 3))
    } else {
        if (result != null) {
            ToastUtils2.showToastMessage(result.message)
        } else {
            // A thrown exception still gets a generic toast here.
            ToastUtils2.showToastRes(R.string.remove_failed)
        }
        callback(false)
    }
}
