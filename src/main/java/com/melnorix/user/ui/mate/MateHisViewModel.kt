/*
 * Loads pages of call records and hands each result to the list base class through postItems.
 * loadData starts a coroutine in viewModelScope and builds a NetReqDsl whose request asks MateApi
 * for records after a given id. It then runs that request itself and routes the outcome to
 * onSuccess or onFail. onComplete follows and posts the response body together with the refresh
 * flag.
 */
package com.melnorix.user.ui.mate

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.MateApi
import com.soldaren.melnorix.R
import com.melnorix.user.model.CallRecordModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch

class MateHisViewModel : SweetBaseViewModel() {

    override fun loadData(data: Any?, refresh: Boolean) {
        viewModelScope.launch {
            val dsl = NetReqDsl<List<CallRecordModel>>().apply {
                request = {
                    val lastId = if (data is CallRecordModel) {
                        data.id()
                    } else {
                        null
                    }
                    ServiceFactory.create(MateApi::class.java).getCallRecords(lastId)
                }
                onComplete = {
                    postItems(it?.body, refresh)
                }
            }
            var entity: ResponseEntity<List<CallRecordModel>>? = null
            try {
                var error: Exception? = null
                // A throw is logged and recorded in error while entity stays null; that is what
                // separates the two fallback codes below.
                entity = try {
                    dsl.request?.invoke()
                } catch (e: Exception) {
                    error = e
                    Log.e("netReq", e.message ?: "")
                    e.printStackTrace()
                    null
                }
                // -1: no response without an exception, -2: the request threw
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onFail(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    dsl.onFail(
                        -1,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                } else {
                    dsl.onFail(
                        -2,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                }
                // Posts the body for successful and failed responses alike, and null when no
                // response came back.
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }
}
