/*
 * Loads recommended users for the small coin seller screen inside viewModelScope. A NetReqDsl
 * holds the request and the completion handler, while loadData runs the request and dispatches the
 * success or failure callbacks itself. The completion handler posts the list, keeps the user ids
 * and publishes the send count, and it runs after the success or failure callback.
 */
package com.melnorix.user.ui.scoinseller

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api4.DesigneeApi
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class SmallCoinSellerViewModel : SweetBaseViewModel() {

    /**
     * Null until a load completes, and left null when the response has no list.
     */
    @JvmField
    var userIds: ArrayList<String>? = null
    @JvmField
    val sendCountLive = MutableLiveData(0)

    override fun loadData(param: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            val dsl = NetReqDsl<SmallCoinSellerRecModel>()
            dsl.request = {
                ServiceFactory.create(DesigneeApi::class.java).getDesigneeRecommendUser()
            }

            dsl.onComplete = {
                val recList = it?.body?.recList
                postItems(recList, isRefresh)
                userIds = recList?.map { it?.userId }?.filterNotNull()?.let { ids -> ArrayList(ids) }
                sendCountLive.value = it?.body?.sendCount ?: 0
            }

            var entity: ResponseEntity<SmallCoinSellerRecModel>? = null
            try {
                var error: Exception? = null
                // This inner try wraps only the request, so error separates a request that threw
                // from one that returned null.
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
                        FwApp.application.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                } else {
                    dsl.onFail(
                        -2,
                        FwApp.application.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                }
                // Runs after whichever branch was taken, with a null entity when the request
                // failed.
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }
}
