/*
 * Asks the red-packet service whether a tapped red-packet message can still be opened. It then
 * opens the packet dialog, shows the detail sheet, or shows a toast.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.base.MsgEntity
import app.api2.ServiceFactory
import redpacket.RedPacketApi
import java.util.concurrent.CancellationException

internal suspend fun checkRedPacketResult(
    model: MsgEntity,
    holder: MsgRedPacketViewHolder
) {
    // A failed request becomes null, which is reported below as a generic network error.
    val response = try {
        ServiceFactory.createApi(RedPacketApi::class.java).clickRedPackageResult(
            model.redPacketData?.roomId,
            model.redPacketData?.redId,
            ""
        )
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the job stops the coroutine instead of ending in the
        // network-error toast; the holder cancels this job when its view is detached.
        throw e
    } catch (e: Exception) {
        null
    }
    if (response?.isSuccess == true) {
        try {
            // A true body opens the packet dialog. A false body shows the detail sheet, but only
            // to non-guests. A body that is not a Boolean throws, the exception is swallowed, and
            // nothing is shown.
            if (response.body as Boolean) {
                MsgRedPacketViewHolder.showPacketDialog(model, holder)
            } else if (!UserLoginHelper.isGuest()) {
                MsgRedPacketViewHolder.showDetailDialog(model, holder)
            }
        } catch (e: Exception) {
            // ignore
        }
    } else {
        // Null means the request threw; otherwise the server's own failure message is shown.
        if (response == null) {
            ToastUtils2.showToastRes(R.string.net_work_error_try)
        } else {
            ToastUtils2.showToastText(response.message)
        }
    }
}
