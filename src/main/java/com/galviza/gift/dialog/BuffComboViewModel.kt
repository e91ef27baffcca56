/*
 * Holds the state a buff combo dialog shares with its view: a timer slot, a LiveData for the combo
 * value and an atomic counter starting at 0. It also has two calls that end or give up a lucky
 * buff by its combo id. Both calls run in viewModelScope, so they stop when the ViewModel is
 * cleared, and each reports one Boolean through an optional callback.
 */
package com.galviza.gift.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.gift.api.GiftApi
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class BuffComboViewModel() : ViewModel() {

    /**
     * Starts null and is never assigned in this class, so code outside it creates and cancels the
     * timer.
     */
    @JvmField var timer: Timer? = null

    @JvmField val comboLiveData = MutableLiveData<Int>()

    /**
     * Atomic so it can be changed from a Timer's background thread and read on the main thread
     * without locking.
     */
    @JvmField val comboCounter = AtomicInteger(0)

    /** The seconds left of a buff; the countdown task counts [comboCounter] down, so it is that counter. */
    val countdown: AtomicInteger get() = comboCounter

    /**
     * 结束幸运buff
     */
    fun luckyBuffEnd(buffComboId: String?, callback: ((Boolean) -> Unit)? = null) {
        // viewModelScope runs on the main dispatcher, so the callback is invoked on the main
        // thread.
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(GiftApi::class.java)
                val params = mapOf("buffComboId" to buffComboId)
                val response = api.endLuckyBuff(params)
                // Success needs three things: a non-null response, isSuccess(), and a body that is
                // exactly true. A false or null body reports false.
                if (response != null && response.isSuccess() && response.body == true) {
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            } catch (e: Exception) {
                // Any exception is logged and reported as false rather than thrown to the caller.
                e.printStackTrace()
                callback?.invoke(false)
            }
        }
    }


    /**
     * 放弃幸运
     */
    fun luckyBuffGiveUp(buffComboId: String?, callback: ((Boolean) -> Any?)?) {
        // Same request and result rule as luckyBuffEnd, sent to the give-up endpoint; the
        // callback's return value is ignored.
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(GiftApi::class.java)
                val params = mapOf("buffComboId" to buffComboId)
                val response = api.giveUpLuckyBuff(params)
                if (response != null && response.isSuccess() && response.body == true) {
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.invoke(false)
            }
        }
    }

}
