/*
 * Asks the server to flip the room's scoreboard to the opposite of the state in scoreBoardLive. On
 * success it updates lastCleanTime, publishes the returned board and notifies the room. On failure
 * it reports false to the callback and shows a toast. isScoreBoardSwitching is cleared after
 * either branch.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.data.ScoreBoardInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils

 internal suspend fun LantaRenViewModel.applySwitchScoreBoard(countDown : Long?, callback : ((Boolean)->Unit)?) {
     // A failed request is handled like an unsuccessful response
     val response = try {
         val roomId = roomInfoLive.value?.roomSystemId?.toString()
         // Example: a board that is on (true) sends "0", while a board that is off or null sends
         // "1".
         val scoreboardSwitch = if (scoreBoardLive.value?.scoreboardSwitch == true) "0" else "1"
         val params = hashMapOf<String, String>()
         // An unknown room id is sent as an empty string, and the key is still included.
         params["roomId"] = roomId ?: ""
         params["scoreboardSwitch"] = scoreboardSwitch
         // No countdown is sent when none was chosen.
         countDown?.let { params["countDown"] = it.toString() }

         val roomService = ServiceFactory.createApi(RoomService2::class.java)
         roomService.switchScoreBoard(params)
     } catch (e: Exception) {
         null
     }
     if (response != null && response.isSuccess) {
         // The callback runs before scoreBoardLive is posted, so it still sees the previous board.
         callback?.invoke(true)
         lastCleanTime = if (response.body?.scoreboardSwitch == true) System.currentTimeMillis() else 0
         (scoreBoardLive as MutableLiveData<ScoreBoardInfo?>).postValue(response.body)
         RoomMessageUtils.onScoreBoardSwitched(this@applySwitchScoreBoard.roomInfoLive.value?.roomSystemId)
     } else {
         callback?.invoke(false)
         ToastUtils2.showToastMessage(response?.message)
     }
     isScoreBoardSwitching = false
 }
