/*
 * Twenty seconds after an invitation arrives, rejects it if the float still shows that call: it
 * removes the float, reports the auto-reject with caller and room ids, then rejects it.
 */
package com.galviza.func.lantaren.ui.room.c2c

import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import kotlinx.coroutines.delay

private suspend fun autoRejectCall(
    event: C2cCallEvent,
    callData: CallMaterData
) {
    delay(20000L)
    // removeFloatDialog clears the tag, so a mismatch means this call was already dismissed or
    // replaced.
    val tagEmpty = LantaRenC2cManager.getFloatCallView().tag == event.id
    if (tagEmpty) {
        LantaRenC2cManager.removeFloatDialog()
        ReportBuilder()
            .eventName("mate_invitation_autoreject")
            .extra(callData.userId)
            .extra1(callData.roomId)
            .send()
        LantaRenC2cManager.refuse(event,true)
    }
}
