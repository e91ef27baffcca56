/*
 * Loads game-center data for a room's bottom bar into LiveData that observers read. gameCenterInfo
 * posts 0 to gameCenterState before the request, 2 after a successful response and 3 on failure.
 * The variant without loading only replaces the entrance on success. initGameCenter always starts
 * the entrance load and fetches the task-show status only when AppConfig.shouldForceUpdate returns
 * true.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.galviza.audiolive.common.dialog.viewmodel.GameViewModel
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp

import app.api2.AppApiService
import app.api2.ServiceFactory
import app.api3.RoomService2

import kotlinx.coroutines.launch

class MelsaLorBottomViewModel : GameViewModel() {
    /**
     * Starts at 0, the same value gameCenterInfo posts before each request.
     */
    val gameCenterState = MutableLiveData<Int>(0)
    val gameCenterEntrance = MutableLiveData<RoomEntranceRp?>()
    val gameCenterTaskShow = MutableLiveData<GameCenterTaskShow?>()

    fun gameCenterInfo() {
        viewModelScope.launch {
            gameCenterState.postValue(0)
            try {
                val serviceF = ServiceFactory.createApi(RoomService2::class.java)
                val response = serviceF.getGameRoomEntrance()
                if (response.isSuccess) {
                    gameCenterEntrance.postValue(response.body)
                    gameCenterState.postValue(2)
                    // Returning here skips the 3 posted after the try block.
                    return@launch
                }

            } catch (e: Exception) {
            }

            // Reached on an unsuccessful response and on any exception from creating or calling
            // the service.
            gameCenterState.postValue(3)
        }
    }

    fun gameCenterInfoWithoutLoading() {
        viewModelScope.launch {
            try {
                val serviceF = ServiceFactory.createApi(RoomService2::class.java)
                val response = serviceF.getGameRoomEntrance()
                // On failure or exception, the previous entrance stays and gameCenterState is not
                // touched.
                if (response?.isSuccess == true) {
                    gameCenterEntrance.postValue(response.body)
                }
            } catch (e: Exception) {
            }
        }
    }

    /** A mic change may change the games on offer: reloads the entrance without the loading state. */
    fun refreshOnMicEvent() = gameCenterInfoWithoutLoading()

    fun initGameCenter() {
        gameCenterInfo()
        // When the check is false, the empty branch is skipped and the method returns before
        // fetching task-show status.
        if (AppConfig.shouldForceUpdate(FwApp.getContext())) {
        } else {
            return
        }

        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(AppApiService::class.java)
                    .getGameCenterShowStatus()
                if (response.isSuccess) {
                    gameCenterTaskShow.postValue(response.body)
                    return@launch
                }
            } catch (e: Exception) {
            }
            // Posted on failure so observers still get a non-null value.
            gameCenterTaskShow.postValue(GameCenterTaskShow())
        }
    }
}
