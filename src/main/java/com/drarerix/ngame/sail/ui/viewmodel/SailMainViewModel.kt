/*
 * Loads the sail screen's friend list, popup data and game info over the network, each inside a
 * viewModelScope coroutine. Each loader builds a NetReqDsl, sets its request and callbacks, and
 * then runs the same inline sequence. That sequence invokes the request, catches any exception,
 * routes the outcome to onSuccess or onError, and finally calls onComplete. Game info and popup
 * results are published through the two LiveData fields, while friend lists go to postItems.
 */
package com.drarerix.ngame.sail.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.model.SailDialogModel
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.drarerix.ngame.sail.ui.model.SailMainModel
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import sail.net.SailService

class SailMainViewModel : SweetBaseViewModel() {

    /**
     * Updated only when reqSailData succeeds, so a failed request leaves the previous value in
     * place.
     */
    val sailMainLiveData: MutableLiveData<SailMainModel> = MutableLiveData()
    /**
     * Updated only when reqDialogData succeeds; failures do not clear it.
     */
    val sailDialogLiveData: MutableLiveData<SailDialogModel> = MutableLiveData()

    /**
     * Requests the friend list only when isRefresh is true; otherwise it does nothing, and data is
     * never read.
     */
    override fun loadData(data: Any?, isRefresh: Boolean) {
        if (isRefresh) {
            viewModelScope.launch {
                val dsl = NetReqDsl<List<SailFriendModel>?>()
                dsl.request = {
                    ServiceFactory.createApi(SailService::class.java).getFriends()
                }
                // On success it first posts the fetched list as a refresh, then posts an empty
                // list as a non-refresh, in that order.
                dsl.onSuccess = {
                    postItems(it, true)
                    postItems(listOf(), false)
                }
                // A server-side failure still posts the body that came back with it, using
                // isRefresh, which is always true on this path.
                dsl.onError = { _, _, data ->
                    postItems(data, isRefresh)
                }
                // Records whether the request threw, so a null result can be told apart from an
                // exception further down.
                var error: Exception? = null
                val entity = try {
                    dsl.request?.invoke()
                } catch (e: Exception) {
                    Log.e("netReq", e.message ?: "")
                    e.printStackTrace()
                    error = e
                    null
                }
                try {
                    // Outcomes are chosen in this order: a successful entity passes its body to
                    // onSuccess, and a failed entity passes the server code and message (or "" if
                    // the message is null) to onError. If there is no entity and nothing was
                    // thrown, onError gets -1; if the request threw, it gets -2.
                    if (entity != null && entity.isSuccess()) {
                        dsl.onSuccess?.invoke(entity.body)
                    } else if (entity != null) {
                        dsl.onError(entity.code, entity.message ?: "", entity.body)
                    } else if (error == null) {
                        // -1: no response, -2: the request threw
                        dsl.onError(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                    } else {
                        dsl.onError(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                    }
                    // Receives the entity even when it is null, so it runs on every outcome.
                    dsl.onComplete?.invoke(entity)
                } catch (e: Exception) {
                    // If a callback throws, the exception is logged and onComplete is still
                    // invoked rather than the error escaping the coroutine.
                    Log.e("netOperation", e.message ?: "")
                    dsl.onComplete?.invoke(entity)
                }
            }
        }
    }

    /**
     * Uses the same request-and-dispatch flow as loadData, but only its success callback is set.
     */
    fun reqDialogData() {
        viewModelScope.launch {
            val dsl = NetReqDsl<SailDialogModel?>()
            dsl.request = {
                ServiceFactory.createApi(SailService::class.java).getPopup()
            }
            dsl.onSuccess = {
                sailDialogLiveData.value = it
            }
            var error: Exception? = null
            val entity = try {
                dsl.request?.invoke()
            } catch (e: Exception) {
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                error = e
                null
            }
            try {
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onError(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    // -1: no response, -2: the request threw
                    dsl.onError(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    dsl.onError(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }

    /**
     * Uses the same flow for game info, and the response body goes straight into sailMainLiveData.
     */
    fun reqSailData() {
        viewModelScope.launch {
            val dsl = NetReqDsl<SailMainModel?>()
            dsl.request = {
                ServiceFactory.createApi(SailService::class.java).getGameInfo()
            }
            dsl.onSuccess = {
                sailMainLiveData.value = it
            }
            var error: Exception? = null
            val entity = try {
                dsl.request?.invoke()
            } catch (e: Exception) {
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                error = e
                null
            }
            try {
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onError(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    // -1: no response, -2: the request threw
                    dsl.onError(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    // -2 marks that the request itself threw, which is recorded in error above.
                    dsl.onError(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }
}
