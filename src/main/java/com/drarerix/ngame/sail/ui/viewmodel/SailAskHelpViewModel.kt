/*
 * Loads a cursor-paged list of help entries for the current sailId and passes each page to the
 * list base class. loadData builds a holder of request and callback lambdas, runs the request in
 * viewModelScope, picks the success or failure callback from the response, then calls onComplete,
 * which posts the body as items.
 */
package com.drarerix.ngame.sail.ui.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.model.SailAskHelpModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import sail.net.SailService

class SailAskHelpViewModel : SweetBaseViewModel() {
    var sailId :String? = null
    override fun loadData(last :Any?,isRefresh: Boolean) {
        viewModelScope.launch {
            val dsl = NetReqDsl<List<SailAskHelpModel>?>()
            // The cursor is the userId of the last shown item; it becomes null when last is null
            // or is not a SailAskHelpModel.
            dsl.request = {
                val service = ServiceFactory.createApi(SailService::class.java)
                service.getHelpList(sailId,(last as? SailAskHelpModel)?.userId)
            }
            // When the request threw or returned nothing, entity is null, so postItems receives
            // null.
            dsl.onComplete = {
                postItems(it?.body,isRefresh)
            }
            // Run the request, report success or failure, then always call onComplete
            var entity: ResponseEntity<List<SailAskHelpModel>?>? = null
            try {
                var error: Exception? = null
                try {
                    entity = dsl.request?.invoke()
                } catch (e: Exception) {
                    error = e
                    Log.e("netReq", e.message ?: "")
                    e.printStackTrace()
                    entity = null
                }
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onFail(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    val text = FwApp.app.resources.getString(R.string.net_work_error_try)
                    dsl.onFail(-1, text ?: "", null)
                } else {
                    val text = FwApp.app.resources.getString(R.string.net_work_error_try)
                    dsl.onFail(-2, text ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                // An exception thrown by a callback lands here and is only logged.
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }
}
