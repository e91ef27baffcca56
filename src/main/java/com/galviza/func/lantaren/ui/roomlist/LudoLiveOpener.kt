/*
 * Asks the room service for a link to a room, opens it through the UI bus with "match_ludo" added
 * as the from parameter, and reports the opened link. There are three outcomes: a thrown exception
 * shows the operation_failed toast, a non-success reply shows the server message, and a success
 * with an empty body does nothing. launchOpenLudoLive runs this in a given scope for callers that
 * cannot suspend.
 */
package com.galviza.func.lantaren.ui.roomlist

import com.galviza.audiolive.common.report.ReportBuilder
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ToastUtils2
import app.api2.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun openLudoLive(roomId: String) {
    // Any exception from building the service or from the request becomes a null entity, which is
    // handled later by the failure toast.
    val entity = try {
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        roomService.getListLink(roomId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (entity != null) {
        if (entity.isSuccess && entity.body.isNotEmpty()) {
            // If no UIBusService is found, nothing is opened, but the report below is still sent.
            ServiceLocator.getService(UIBusService::class.java)
                ?.openUri(
                    HostUiRouter.UrlUtils.appendFromParam(
                        entity.body,
                        "match_ludo"
                    ), null
                )
            ReportBuilder().eventName("game_live_openUri")
                .itemId(roomId)
                .actionParam("0")
                .extra(entity.body)
                .send()
        }
    }
    if (entity == null) {
        ToastUtils2.showToastRes(R.string.operation_failed)
    } else if (!entity.isSuccess) {
        ToastUtils2.showToastMessage(entity.message)
    }
}

/** Starts [openLudoLive] in [scope], for the Java click listener of the Ludo entry. */
fun launchOpenLudoLive(scope: CoroutineScope, roomId: String) = scope.launch { openLudoLive(roomId) }
