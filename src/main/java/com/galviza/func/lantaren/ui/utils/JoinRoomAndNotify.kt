/*
 * Asks the server to join a room and acts on the result. On success it posts a ValriLorEventH on
 * RxBus and runs the caller's callback; on code 180021 it opens the recharge guide for the given
 * activity; on any other failure it shows the server message as a toast. launchJoinRoomAndNotify
 * starts the suspend function in GlobalScope on the main dispatcher, so Java callers do not wait
 * for it.
 */
package com.galviza.func.lantaren.ui.utils

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.valrilor.ValriLorEventH
import app.util2.RxBus
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun joinRoomAndNotify(
        roomSystemId: Long,
        success: (() -> Unit)?,
        context: FragmentActivity?,
        label: String?
) {
    // Any exception from building or calling the service becomes null, and the function then ends
    // with no callback and no toast.
    val resp = try {
        ServiceFactory.createApi(RoomService2::class.java)
                .joinRoom(roomSystemId.toString())
    } catch (e: Exception) {
        null
    }
    resp?.run {
        try {
            if (this.isSuccess) {
                RxBus.Holder.INSTANCE.post(ValriLorEventH())
                success?.invoke()
            } else {
                // 处理失败情况
                // 金币不足
                if (resp.code == 180021) {
                    context?.let {
                        RechargeGuideHelper.tryShowRechargeGuide(
                                it,
                                label ?: "",
                                0,
                                CoinNotEnoughDialogCallback(
                                        it,
                                        0,
                                        "room_member_join",
                                        label ?: ""
                                )
                        )
                    }
                    // Because run is inline, this returns from joinRoomAndNotify itself, so the
                    // toast below is skipped on this code even when context is null and no guide
                    // is shown.
                    return
                }
                ToastUtils2.showToastMessage(message)
            }
        } catch (e: Exception) {
            // Exceptions thrown by the event post, the callback or the dialog code are only
            // logged, so the caller never sees them.
            Log.e("LantaRenViewModel", e.toString())
            e.printStackTrace()
        }
    }
}

/**
 * Starts [joinRoomAndNotify] on the main thread without waiting for it (the join dialog's confirm
 * button, JoinRoomFunction, calls this from Java).
 */
@OptIn(DelicateCoroutinesApi::class)
fun launchJoinRoomAndNotify(roomSystemId: Long, success: (() -> Unit)?, context: FragmentActivity?, label: String?) {
    GlobalScope.launch(Dispatchers.Main) { joinRoomAndNotify(roomSystemId, success, context, label) }
}
