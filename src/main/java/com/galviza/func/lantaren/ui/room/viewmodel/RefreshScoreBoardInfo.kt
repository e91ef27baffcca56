/*
 * Fetches the room's scoreboard, sets lastCleanTime to the current time when the scoreboard switch
 * is on and to 0 otherwise, then publishes the body to scoreBoardLive.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.ScoreBoardInfo
import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.refreshScoreBoardInfo(roomInfoIdParam: Long?) {
    try {
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        // A null room id throws here and is caught below, so neither lastCleanTime nor the
        // LiveData changes.
        val responseEntity: ResponseEntity<ScoreBoardInfo?> = roomService.pullScoreBoard(roomInfoIdParam!!.toString())
        if (responseEntity.isSuccess) {
            // A null body or a null switch counts as off and yields 0.
            lastCleanTime = if (responseEntity.body?.scoreboardSwitch == true) {
                System.currentTimeMillis()
            } else {
                0
            }
            (scoreBoardLive as MutableLiveData<ScoreBoardInfo>).postValue(responseEntity.body)
        }
    } catch (e: Exception) {
        Log.e("LantaRenViewModel", e.toString())
        e.printStackTrace()
    }
}
