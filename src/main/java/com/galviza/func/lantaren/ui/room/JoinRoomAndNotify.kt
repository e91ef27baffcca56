/*
 * Joins the current room through RoomService2 and reports the outcome by toast. On success it also
 * posts a ValriLorEventH on the RxBus. On failure it shows the server's message. Exceptions thrown
 * while handling the response are only printed.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import app.valrilor.ValriLorEventH
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2

suspend fun LantaRenActivity.joinRoomAndNotify() {
    // A network failure becomes null, after its message is shown to the user.
    val body = try {
        ServiceFactory.createApi(RoomService2::class.java).joinRoom(this.mRoomSystemId.toString())
    } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils2.showToastMessage(e.localizedMessage ?: e.toString())
        null
    }
    if (body != null) {
        try {
            if (body.isSuccess()) {
                ToastUtils2.showToastRes(R.string.success)
                // The event is posted only after a successful response. A failed or null response
                // posts nothing.
                RxBus.Holder.INSTANCE.post(ValriLorEventH())
            } else {
                ToastUtils2.showToastMessage(body.message)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
