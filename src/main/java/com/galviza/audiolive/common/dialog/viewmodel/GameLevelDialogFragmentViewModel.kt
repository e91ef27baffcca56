/*
 * Loads the player's game level and reward state from the server as soon as the view model is
 * created, and lets the user collect the reward. levelStatus follows the level request: 0 as it
 * starts, 2 once levelInfo is posted, and 3 on a failed response or an exception.
 * collectGameLevelReward reports its outcome only as a GameRewardCollectedEvent on RxBus, not
 * through LiveData, so screens must subscribe there to learn the result.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.network.Rp.GameLevelInfoRp
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import com.galviza.audiolive.common.utils.ToastUtils2

import app.api2.AppApiService
import app.api2.ServiceFactory

import app.dispatch2.AppUtils2

import app.util2.RxBus

import event.GameRewardCollectedEvent

import kotlinx.coroutines.launch

class GameLevelDialogFragmentViewModel : GameViewModel() {
    val levelStatus: MutableLiveData<Int> = MutableLiveData(0)


    val levelInfo: MutableLiveData<GameLevelInfoRp?> = MutableLiveData()
    val rewardInfo: MutableLiveData<GameLevelRewardRp?> = MutableLiveData()


    /**
     * Both requests start at once at construction, in no fixed order, and either public fetch can
     * be called again later to refresh.
     */
    init {
        fetchUserGameLevelInfo()
        fetchGameLevelReward()
    }


    /**
     * 领取奖励
     */
    fun collectGameLevelReward(coinNum: Int) {
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val response = api.collectGameLevelReward()
                if (response != null && response.isSuccess()) {
                    // The event carries the coinNum passed in, not a value from the response.
                    // Success, failure and exception each post exactly one GameRewardCollectedEvent, so
                    // listeners always get a result.
                    RxBus.Holder.INSTANCE.post(GameRewardCollectedEvent(coinNum, response.body?.lastGameLink, true))
                } else {
                    // The toast shows the server's message from the response, which is null when
                    // the response itself is null.
                    RxBus.Holder.INSTANCE.post(GameRewardCollectedEvent(0, null, false))
                    ToastUtils2.showToastText(response?.message)
                }
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                RxBus.Holder.INSTANCE.post(GameRewardCollectedEvent(0, null, false))
            }
        }
    }

    /**
     * 查询领取奖励
     */
    fun fetchGameLevelReward() {
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val response = api.getGameLevelReward()
                if (response != null && response.isSuccess()) {
                    // rewardInfo changes only on success, so after a failure it keeps its earlier
                    // value, which is null until the first success.
                    rewardInfo.postValue(response.body)
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }


    /**
     * 获取用户等级信息
     */
    fun fetchUserGameLevelInfo(){
        viewModelScope.launch {
            AppUtils2.postInt(0,levelStatus)
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val response = api.getGameLevel()
                if (response != null && response.isSuccess()) {
                    // levelInfo is posted before status 2, so an observer that reacts to 2 can
                    // read the new levelInfo value.
                    levelInfo.postValue(response.body)
                    levelStatus.postValue(2)
                }else{
                    levelStatus.postValue(3)
                }
            }catch (e :Exception){
                // The exception path sets the same status 3 as a failed response and only logs the
                // message, with no toast.
                levelStatus.postValue(3)
                Log.e("######## error",e.message?:"")
            }
        }
    }
}
