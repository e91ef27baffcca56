/*
 * Holds the state for the user's room screen: each of three actions launches a coroutine in
 * viewModelScope, calls a backend service obtained from ServiceFactory, turns any thrown exception
 * into a null response and posts the outcome to a LiveData for observers. The two recharge loaders
 * use a busy flag to skip a call while their previous request is still running; refresh has no
 * such guard.
 */
package com.galviza.func.lantaren.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.EventTracker
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.RechargeDiscountConfig
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.launch
import recharge.RechargePackShowStatus

class MyRoomViewModel : ViewModel() {
    /**
     * Starts null until the first successful refresh; each success posts a new non-null
     * RoomInfoHolder even when the response body is null, so observers can tell "not loaded yet"
     * from "loaded with no room".
     */
    val roomInfo: MutableLiveData<RoomInfoHolder?> = MutableLiveData<RoomInfoHolder?>(null)
    /**
     * Starts with a default config rather than null; getRechargeInfo replaces it with the response
     * body, or with null on any failure or exception.
     */
    val rechargeDiscountConfig: MutableLiveData<RechargeDiscountConfig?> =
        MutableLiveData<RechargeDiscountConfig?>(RechargeDiscountConfig())

    /**
     * Has no initial value; it is set true only when the response reports lowRechargeCondition ==
     * 1, and false for any other value or on failure.
     */
    val rechargePackAvailable: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()


    @Volatile
    private var isLoadingRechargeInfo = false
    private var isLoadingRechargePackInfo=false

    fun getRechargeInfo() {
        viewModelScope.launch {
            // The flag is checked inside the coroutine and reset after either result is posted, so
            // a later call can retry.
            if (isLoadingRechargeInfo) return@launch
            isLoadingRechargeInfo = true
            val response = try {
                ServiceFactory.createApi(RoomService2::class.java).getFirstRechargeDiscount()
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess == true) {
                rechargeDiscountConfig.postValue(response.body)
            } else {
                rechargeDiscountConfig.postValue(null)
            }
            isLoadingRechargeInfo = false
        }
    }

    fun getRechargePackInfo() {
        // Unlike getRechargeInfo, this flag is checked before launching; the coroutine clears it
        // at the end on both success and failure.
        if (isLoadingRechargePackInfo) {
            return
        }
        viewModelScope.launch {
            // Keeps the thrown exception so the error report below can include it alongside the
            // missing response.
            var e: Exception? = null
            isLoadingRechargePackInfo=true
            val response = try {
                ServiceFactory.createApi(AppApiService::class.java).getSurpriseTurntableStatus()
            } catch (exception: Exception) {
                e = exception
                null
            }
            if (response?.isSuccess == true) {
                // Sets a shared global flag as well as the LiveData: lotteryStatus 1 enables it,
                // and any other value disables it.
                RechargePackShowStatus.enabled =
                    response.body!!.lotteryStatus ==1
                rechargePackAvailable.postValue(
                    response.body!!.lowRechargeCondition ==1
                )
            } else {
                rechargePackAvailable.postValue(false)
                Log.d(
                    "network",
                    "getRechargePackInfo code=${response?.code} message=${response?.message}"
                )
                // When the call threw there is no response, so the code is reported as -1 and the
                // message as null.
                EventTracker.reportApiError("LowRechargePackInfo", response?.code ?: -1, response?.message, e)
            }
            isLoadingRechargePackInfo=false

        }
    }

    fun refresh() {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(RoomService2::class.java).getRoomInfo(null)
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess == true) {
                roomInfo.postValue(RoomInfoHolder(response.body))
            } else {
                // On failure roomInfo keeps its previous value; only a toast is shown.
                ToastUtils2.showToastRes(R.string.fetch_roomInfo_failed)
            }
        }
    }

    class RoomInfoHolder(val roomInfo: RoomInfo?)

}
