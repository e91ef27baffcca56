/*
 * Loads a list of preset message strings from the designee API into LiveData, and sends one chosen
 * message to a group of user ids. Each method launches in viewModelScope and builds a NetReqDsl
 * holding a request lambda and handlers. It runs the request, catching any exception, then routes
 * the result to a handler. A thrown request leaves entity null, which is reported through onFail
 * with a localized network-error string.
 */
package com.melnorix.user.ui.scoinseller

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.DesigneeApi
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class SmallCoinGroupSendViewModel : ViewModel() {
    /**
     * Written only by getMsg's onComplete, so it can become null when the request throws or
     * returns no body.
     */
    val messageList = MutableLiveData<List<String>>()
    /**
     * Must be set before sendMsg runs its request; a null value sends an empty id list.
     */
    var userIds: ArrayList<String>? = null

    fun getMsg() {
        viewModelScope.launch {
            val dsl = NetReqDsl<List<String>>().apply {
                request = {
                    ServiceFactory.createApi(DesigneeApi::class.java).getDesigneeMsgList()
                }
                // Uses onComplete rather than onSuccess, so a failed response still posts its body
                // and a thrown request posts null, clearing any earlier list.
                onComplete = {
                    messageList.value = it?.body
                }
            }
            // Run the request, then dispatch to success / fail, and always to complete
            var error: Exception? = null
            val entity: ResponseEntity<List<String>>? = try {
                // Yields null without an exception if no request lambda is set, which leads to the
                // -1 failure code below.
                dsl.request?.invoke()
            } catch (e: Exception) {
                error = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                null
            }
            try {
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onFail(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }

    /**
     * successCallback runs only when the response passes isSuccess; no failure callback is exposed
     * to the caller.
     */
    fun sendMsg(msg: String, successCallback: () -> Unit) {
        viewModelScope.launch {
            val dsl = NetReqDsl<Any>().apply {
                request = {
                    ServiceFactory.createApi(DesigneeApi::class.java)
                        .sendGroupMsg(
                            params = mapOf(
                                "userIds" to (userIds ?: ArrayList<String>()),
                                "msg" to msg
                            )
                        )
                }
                onSuccess = {
                    successCallback()
                }
            }
            // Run the request, then dispatch to success / fail, and always to complete
            var error: Exception? = null
            val entity: ResponseEntity<Any>? = try {
                dsl.request?.invoke()
            } catch (e: Exception) {
                error = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                null
            }
            try {
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onFail(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }
}
