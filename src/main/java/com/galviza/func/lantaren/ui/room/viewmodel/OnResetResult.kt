/*
 * Handles a seat-reset result. Code 0 relaunches the battle invitation in viewModelScope with the
 * same ids and callback. Any other code shows msg as a toast.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch

internal fun LantaRenViewModel.onResetResult(
    lastBattleId : String?,
    roomId : String?,
    callback: ((String?, Int?, String?) -> Unit)?, code : Int, msg: String) {
    if (code == 0) {
        viewModelScope.launch {
            sendBattleInvitationAgain(lastBattleId, roomId, callback)
        }
    } else {
        ToastUtils2.showToastText(msg)
    }
}
