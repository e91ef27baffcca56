/*
 * Drives the screen for buying a room lock: loadPurchaseConfig fetches the purchasable options and
 * purchaseRoomLock buys one, each in its own viewModelScope coroutine. Both post loadingState
 * around the network call and turn a thrown exception into a null response, which then takes the
 * failure path. A completed purchase is broadcast on RxBus as a RoomPasswordEvent for other
 * screens. Response code 120022 opens the recharge guide on the current activity instead of
 * showing an error.
 */
package com.galviza.func.lantaren.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.dispatch2.AppUtils2
import lifecycle.ActivityTracker
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.PurchaseRoomLockConfig
import app.lantaren.event.RoomPasswordEvent
import kotlinx.coroutines.launch
import app.util2.RxBus

class PurchaseRoomLockViewModel : ViewModel() {
    // 0 = loading, 2 = finished
    val loadingState = MutableLiveData<Int>()
    /**
     * Posted true when the config list is null or empty or the request fails; after a purchase it
     * is posted with the purchase result, so true also follows a successful purchase.
     */
    val configUnavailable = MutableLiveData<Boolean>()

    val lockRoomConfig: MutableLiveData<PurchaseRoomLockConfig?> =
        MutableLiveData<PurchaseRoomLockConfig?>()

    val passwordRoomConfig: MutableLiveData<PurchaseRoomLockConfig?> =
        MutableLiveData<PurchaseRoomLockConfig?>()


    fun loadPurchaseConfig() {
        viewModelScope.launch {

            // The finished state (2) is posted right after the call returns or throws, before the
            // result is inspected, so the loading state ends on every path.
            AppUtils2.postInt(0, loadingState)
            val response = try {
                ServiceFactory.createApi(RoomService2::class.java).getLockRoomConfig()
            } catch (e: Exception) {
                null
            }
            AppUtils2.postInt(2, loadingState)
            if (response != null && response.isSuccess) {
                val configs = response.body
                if (configs.isNullOrEmpty()) {
                    configUnavailable.postValue(true)
                } else {
                    // The list is read by position: index 0 is the lock option and index 1 the
                    // password option, so a one-item list posts null to passwordRoomConfig.
                    lockRoomConfig.postValue(configs.getOrNull(0))
                    passwordRoomConfig.postValue(configs.getOrNull(1))
                }
            } else {
                // Also reached when the call threw, in which case the message passed is null.
                ToastUtils2.showToastOrDefault(response?.message)
                configUnavailable.postValue(true)
            }
        }
    }

    fun purchaseRoomLock(roomSystemId: Long, type: Int, toPasswordPage: Boolean) {
        viewModelScope.launch {

            AppUtils2.postInt(0, loadingState)
            val response = try {
                ServiceFactory.createApi(RoomService2::class.java)
                    .purchaseRoomLock(roomSystemId, type)
            } catch (e: Exception) {
                null
            }
            AppUtils2.postInt(2, loadingState)
            if (response != null && response.isSuccess) {
                // body is the purchase outcome; the toast appears only when it is true, but the
                // event below is posted for both values.
                if (response.body) {
                    ToastUtils2.showToastRes(R.string.purchase_successful)
                }
                // Carries the room id, the outcome and whether to open the password page, for
                // subscribers outside this view model.
                RxBus.instance.post(
                    RoomPasswordEvent(
                        roomSystemId,
                        response.body, toPasswordPage
                    )
                )
                configUnavailable.postValue(response.body)
            } else if (response?.code == 120022) {
                // not enough coins: offer a recharge
                ActivityTracker.getInstance().currentActivity?.let {
                    // Runs only when ActivityTracker reports a current activity; otherwise nothing
                    // is shown for this code.
                    RechargeGuideHelper.tryShowRechargeGuide(
                        it,
                        "lock_room",
                        0,
                        CoinNotEnoughDialogCallback(
                            it, 0, "purchase_room_lock",
                            "lock_room"
                        )
                    )
                }
            } else {
                // Handles every other error code and a thrown call; the latter gives a null
                // response and so a null message.
                ToastUtils2.showToastOrDefault(response?.message)
            }
        }
    }
}
