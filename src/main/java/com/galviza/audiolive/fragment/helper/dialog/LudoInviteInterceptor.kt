/*
 * Asks the server for a recommended room and, if one is returned, shows it in a RecRoomDialog over
 * the chain's activity. popInviteDialog reports request failures and handling errors as separate
 * analytics events. It arms the chain with the dialog once the dialog is shown, and it advances
 * the chain in each case where nothing is shown.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.api2.AppApiService
import app.api2.ServiceFactory
import app.chain2.ChainTrigger
import kotlinx.coroutines.launch
import app.chain.ChainLink
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.dialog.RecRoomDialog
import com.galviza.audiolive.common.report.ReportBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun popInviteDialog(chain: ChainTrigger) {

    // A failed request is reported and turned into null, which the check below treats like an
    // unsuccessful response.
    val roomRecommendEntity = try {
        ServiceFactory.createApi(AppApiService::class.java).getRecommendRoomList()
    } catch (e: Exception) {
        ReportBuilder()
            .eventName("room_recommend_error_net")
            .actionParam(e.message)
            .send()
        null
    }

    try {
        val recommendRoom = roomRecommendEntity?.body
        // A roomId of 0 counts as no recommendation.
        if (roomRecommendEntity != null && roomRecommendEntity.isSuccess &&
            recommendRoom != null && recommendRoom.roomId != 0L
        ) {

            // Creating and showing the dialog needs the main thread.
            withContext(Dispatchers.Main) {

                //pop dialog
                chain.activityRef.get()?.let {
                    val inviteDialog = RecRoomDialog(it)
                    inviteDialog.roomInfo = recommendRoom
                    inviteDialog.source = "friend_tab_ludo_over_invite"
                    try {
                        inviteDialog.show()
                        chain.arm(inviteDialog)
                    } catch (e: Exception) {
                        chain.advance()
                        return@withContext
                    }

                    // This event is sent only after the dialog has been shown and the chain armed.
                    ReportBuilder()
                        .eventName("room_recommend_show")
                        .refer("A")
                        .itemId(recommendRoom.roomId.toString())
                        .extra("friend_tab_ludo_over_invite")
                        .label(recommendRoom.roomType.toString())
                        .extra3(recommendRoom.gameId)
                        .send()
                } ?: run {
                    chain.advance()
                }
            }

        } else {
            chain.advance()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ReportBuilder()
            .eventName("room_recommend_error")
            .actionParam(e.message)
            .send()
        chain.advance()
    }
}

/**
 * Link of the main-screen dialog chain that invites the user into a recommended room. The request runs in the activity's scope; the
 * function arms the chain with its dialog or advances it. Without an activity the link is passed.
 */
class LudoInviteInterceptor : ChainLink<ChainTrigger> {
    override fun intercept(chain: ChainTrigger) {
        val activity = chain.activityRef.get()
        if (activity == null) {
            chain.advance()
            return
        }
        // The lifecycle scope cancels this coroutine when the activity is destroyed, so no dialog
        // is attempted on a finished activity.
        activity.lifecycleScope.launch {
            popInviteDialog(chain)
        }
    }
}
