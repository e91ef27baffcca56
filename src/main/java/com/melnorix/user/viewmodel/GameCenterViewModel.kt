/*
 * Fetches game center data and level reward data on viewModelScope and publishes the results
 * through LiveData for the UI to observe. loadGameCenterInfo moves loadingState to 0 and then to 2
 * or 3. loadGameCenterInfoWithoutLoading refreshes gameCenterInfo without touching loadingState
 * and ignores failures. loadGameLevelReward fills gameLevelReward only on a successful response.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api4.UserApi
import com.melnorix.user.net.model.rp.GameCenterRp
import com.galviza.audiolive.common.dialog.viewmodel.GameViewModel
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import kotlinx.coroutines.launch
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.dispatch2.AppUtils2

class GameCenterViewModel : GameViewModel() {
    // 0 while loading, 2 after a successful load, 3 after a failed one
    val loadingState: MutableLiveData<Int> = MutableLiveData(0)
    /** Height in px the host gives the title bar (status bar included); 0 keeps the layout height. */
    val titleBarHeight = MutableLiveData<Int>(0)
    val gameCenterInfo = MutableLiveData<GameCenterRp>()
    val pendingCount = MutableLiveData<Int>()
    val gameLevelReward = MutableLiveData<GameLevelRewardRp>()

    fun loadGameCenterInfo() {
        viewModelScope.launch {
            AppUtils2.postInt(0, loadingState)
            try {
                val response = ServiceFactory.createApi(UserApi::class.java).getGameCenter()
                // A response that arrives but is not successful also ends in 3, the same state as
                // a thrown exception, so observers handle a single failure state.
                if (response.isSuccess()) {
                    // The body is posted before state 2, so an observer reacting to 2 can already
                    // read gameCenterInfo.
                    gameCenterInfo.postValue(response.body)
                    loadingState.postValue(2)
                } else {
                    loadingState.postValue(3)
                }
            } catch (e: Exception) {
                AppUtils2.postInt(3, loadingState)
            }
        }
    }

    /**
     * 网络更新游戏列表
     */
    fun loadGameCenterInfoWithoutLoading() {
        viewModelScope.launch {
            try {
                // This is the same request as loadGameCenterInfo. Any failure leaves both the
                // previous list and loadingState as they were, so a background refresh never turns
                // the screen into an error state.
                val response = ServiceFactory.createApi(UserApi::class.java).getGameCenter()
                if (response.isSuccess()) {
                    gameCenterInfo.postValue(response.body)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun loadGameLevelReward() {
        viewModelScope.launch {
            try {
                val rsp = ServiceFactory.createApi(AppApiService::class.java).getGameLevelReward()
                // rsp is checked for null before isSuccess. Only a successful body reaches
                // gameLevelReward, and any other outcome keeps the last posted value.
                if (rsp != null && rsp.isSuccess()) {
                    gameLevelReward.postValue(rsp.body)
                }
            } catch (e: Exception) {
            }

        }
    }
}
