/*
 * Drives the store screen: it fetches the tabs when created and runs purchase and send requests in
 * viewModelScope. Each request turns a thrown exception into a null response, reports the outcome
 * through ReportBuilder and toggles loading around the call. Results reach the UI through LiveData
 * fields, and purchases also post events on the RxBus holder instance.
 */
package com.galviza.mall

import com.galviza.audiolive.common.report.ReportBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.util2.RxBus
import com.kingja.loadsir.callback.Callback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData
import event.ErrorEvent
import event.JumpEvent
import event.VisibilityEvent
import kotlinx.coroutines.launch
import mall.MallTab
import app.mall.api.MallEquipmentApi

class MallViewModel : ViewModel() {
    val tabs = MutableLiveData<List<MallTab>>()
    /**
     * Holds the LoadSir callback class to show: the loading, empty or error page.
     */
    val loadState = MutableLiveData<Class<out Callback>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Set to the current time in milliseconds when a purchase or send response carries code
     * 120022.
     */
    val rateLimitTime = BusMutableLiveData<Long>()

    /**
     * Fetching starts as soon as the model is created, so observers attached later still get the
     * latest tabs or load state.
     */
    init {
        getTabs()
    }

    /** Loads the store tabs; the reload button of the error page calls it again. */
    fun getTabs() {
        viewModelScope.launch {
            loadState.value = LoadingCallback::class.java
            // Any exception from creating the service or making the call becomes null, which then
            // takes the error branch below.
            val res = try {
                ServiceFactory.create(MallEquipmentApi::class.java).getMallTabs()
            } catch (e: Exception) {
                null
            }
            // The == true check treats a null response like a failed one. An empty body shows the
            // empty page instead of posting an empty tab list.
            if (res?.isSuccess() == true) {
                if (res.body.isEmpty()) {
                    loadState.value = EmptyCallback::class.java
                } else {
                    tabs.postValue(res.body)
                }
            } else {
                loadState.value = ErrorCallback::class.java
            }
        }
    }

    fun purchase(data: MallDetails) {
        viewModelScope.launch {
            loading.postValue(true)
            val res = try {
                val map = hashMapOf(
                    "productId" to data.purchaseId.toString(),
                    "roomSystemId" to data.roomId
                )
                ServiceFactory.create(MallEquipmentApi::class.java).buyEquipment(map as Map<String, String>)
            } catch (e: Exception) {
                // A thrown exception is reported as error with its message, and room themes also
                // get a theme event with 0 as the outcome.
                ReportBuilder().eventName("purchase_dialog_purchase_result")
                    .itemId(data.purchaseId)
                    .actionParam("error")
                    .extra(e.message)
                    .refer("mall")
                    .send()
                if (data.isRoomTheme) {
                    ReportBuilder().eventName("theme_popularpurchase")
                        .itemId(data.purchaseId)
                        .extra1(data.roomId)
                        .extra2("0")
                        .send()
                }
                null
            }
            // When a response arrives its code is reported, with the body text only on success;
            // for room themes the theme event carries 1 on success and 0 otherwise.
            res?.let {
                ReportBuilder().eventName("purchase_dialog_purchase_result")
                    .itemId(data.purchaseId)
                    .actionParam(it.code.toString())
                    .extra(
                        if (it.isSuccess()) it.body.toString() else ""
                    )
                    .refer("mall")
                    .send()
                if (data.isRoomTheme) {
                    ReportBuilder().eventName("theme_popularpurchase")
                        .itemId(data.purchaseId)
                        .extra1(data.roomId)
                        .extra2(if (it.isSuccess()) "1" else "0")
                        .send()
                }
            }
            // Loading is cleared before the early return, so the indicator also turns off after an
            // exception.
            loading.postValue(false)
            res ?: return@launch

            val bus = RxBus.Holder.instance
            // The body is a Boolean, so a successful call whose body is false still counts as
            // failure here and below.
            bus.post(VisibilityEvent(res.isSuccess() && res.body))

            if (res.isSuccess() && res.body) {
                ToastUtils2.showToastText(FwApp.instance.getString(R.string.success_purchase))
                if (data.isRoomTheme) {
                    bus.post(JumpEvent())
                }
            } else {
                // Code 120022 shows no toast: it posts the time to rateLimitTime and, for room
                // themes, an ErrorEvent. Any other failure toasts the server message.
                if (res.code == 120022) {
                    if (data.isRoomTheme) {
                        bus.post(ErrorEvent())
                    }
                    rateLimitTime.postValue(System.currentTimeMillis())
                } else {
                    ToastUtils2.showToastMessage(res.message)
                }
            }
        }
    }

    /**
     * Sends a product to another user; unlike purchase it posts no bus events and shows no toast
     * on failure.
     */
    fun send(userId: String, purchaseId: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val res = try {
                val map = hashMapOf(
                    "receiveUserId" to userId,
                    "productId" to purchaseId
                )
                ServiceFactory.create(MallEquipmentApi::class.java).sendEquipment(map)
            } catch (e: Exception) {
                ReportBuilder().eventName("send_result")
                    .itemId(purchaseId)
                    .actionParam(userId)
                    .extra("error")
                    .extra1(e.message)
                    .refer("mall")
                    .send()
                null
            }
            res?.let {
                ReportBuilder().eventName("send_result")
                    .itemId(purchaseId)
                    .actionParam(userId)
                    .extra(it.code.toString())
                    .extra1(
                        if (it.isSuccess()) it.body.toString() else ""
                    )
                    .refer("mall")
                    .send()
            }
            loading.postValue(false)
            res ?: return@launch

            // Checked apart from success, so code 120022 updates rateLimitTime whatever isSuccess
            // returns.
            if (res.code == 120022) {
                rateLimitTime.postValue(System.currentTimeMillis())
            }

            if (res.isSuccess() && res.body) {
                ToastUtils2.showToastText(FwApp.instance.getString(R.string.sent_succeed))
            }
        }
    }

    /**
     * Ignores modelClass and returns a MallViewModel, so it must only be asked for that class.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MallViewModel() as T
        }
    }
}
