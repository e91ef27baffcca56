/*
 * Asks the shared TRTCVoiceRoom instance to reset match seats for the ONE_TO_EIGHT room type. It
 * then forwards the result code and message, along with the caller's ids and callback, to
 * onResetResult.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.enumerate.RoomTypeEnum

internal fun LantaRenViewModel.resetBattleSeats(lastBattleId : String?, roomId : String?, callback: ((String?, Int?, String?) -> Unit)?) {
    TRTCVoiceRoom.sharedInstance(FwApp.context).resetMatchSeat(9, RoomTypeEnum.ONE_TO_EIGHT.index.toInt(), { code, msg ->
        onResetResult(
            lastBattleId,
            roomId,
            callback,
            code,
            msg,
        )
    })
}
