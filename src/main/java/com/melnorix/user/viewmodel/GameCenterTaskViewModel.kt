/*
 * Loads the game-center task list, the task visibility status and money-box info from the API, and
 * collects a task reward, publishing results through four LiveData fields for the UI to observe.
 * Each loader posts a value on success, server failure and exception alike: the result, an empty
 * or default model, or null. A failure message is shown as a toast in each case except the status
 * lookup. Loading the task list also starts a per-second countdown from the server's countDown
 * value, held in job so that a new load replaces the old timer.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galviza.audiolive.common.data.game.GameCenterTaskModel
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.galviza.audiolive.common.data.game.GameMoneyBoxInfo
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.utils.ToastUtils2

import app.api2.ServiceFactory
import app.api2.AppApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameCenterTaskViewModel : ViewModel() {
    val taskLiveData = MutableLiveData<GameCenterTaskModel?>()
    val moneyBoxLiveData = MutableLiveData<GameMoneyBoxInfo?>()
    val countDownLiveData = MutableLiveData<Long?>()
    val taskShowLiveData = MutableLiveData<GameCenterTaskShow?>()

    private var job: Job? = null

    //倒计时，每秒更新一次
    private suspend fun delayReduceTime(countDown: Long) {
        // Negative values are clamped to 0, and the loop posts down to 0 inclusive. For example,
        // countDown 3 posts 3, 2, 1, 0 over about four seconds.
        var sec = if (countDown > 0) countDown else 0L
        while (sec >= 0) {
            countDownLiveData.postValue(sec)
            delay(1000)
            sec--
        }
    }

    private fun startReduceTime(sec: Long) {
        // Cancelling first keeps only one countdown running, so two timers never post interleaved
        // values to countDownLiveData.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            delayReduceTime(sec)
        }
    }

    //领取奖励结果
    fun collectGameTask(taskId: Long, collectResult: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            var resultBoolean = false
            try {
                val user = HTProtectHelper.getToken("be065def311bda5e4ec4e44f07109ff6")
                val body = ServiceFactory.createApi(AppApiService::class.java).collectGameCenterTask(
                    taskId,
                    user
                )
                // A reward counts as collected only when the call succeeds and the returned body
                // flag is true. Otherwise the server's message is toasted and the callback
                // receives false.
                if (body.isSuccess() && body.body) {
                    resultBoolean = true
                } else {
                    ToastUtils2.showToastOrDefault(body.message)
                }
            } catch (e: Exception) {
                ToastUtils2.showNetworkError()
            }
            //切回主线程回调结果
            withContext(Dispatchers.Main) {
                try {
                    collectResult.invoke(resultBoolean)
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    fun gameCenterTaskStatue() {
        viewModelScope.launch {
            try {
                val body = ServiceFactory.createApi(AppApiService::class.java).getGameCenterShowStatus()
                if (body.isSuccess()) {
                    taskShowLiveData.postValue(body.body)
                } else {
                    // A default-constructed model is posted on failure so that observers still
                    // receive a value.
                    taskShowLiveData.postValue(GameCenterTaskShow())
                }
            } catch (e: Exception) {
                taskShowLiveData.postValue(GameCenterTaskShow())
            }
        }
    }

    fun getGameMoneyBoxInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val user = HTProtectHelper.getToken("ebc61e8048ff7739e6531ccdcaae1a10")
                val body = ServiceFactory.createApi(AppApiService::class.java).getGameMoneyBoxInfo(
                    user
                )
                // Null tells observers the lookup failed.
                moneyBoxLiveData.postValue(if (body.isSuccess()) body.body else null)
                if (!body.isSuccess()) {
                    ToastUtils2.showToastOrDefault(body.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.showNetworkError()
                moneyBoxLiveData.postValue(null)
            }
        }
    }

    fun getGameTaskList() {
        viewModelScope.launch {
            try {
                val body = ServiceFactory.createApi(AppApiService::class.java).getGameCenterTaskList()
                if (body.isSuccess()) {
                    taskLiveData.postValue(body.body)
                    // Every successful reload restarts the countdown from the fresh server value.
                    startReduceTime(body.body.countDown)
                } else {
                    ToastUtils2.showToastOrDefault(body.message)
                    taskLiveData.postValue(GameCenterTaskModel(0, emptyList()))
                    // Starting at 0 posts a single 0, which replaces any countdown left from an
                    // earlier load.
                    startReduceTime(0)
                }
            } catch (e: Exception) {
                ToastUtils2.showNetworkError()
                taskLiveData.postValue(GameCenterTaskModel(0, emptyList()))
                startReduceTime(0)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown explicitly, although cancelling viewModelScope also ends it.
        job?.cancel()
    }

}
