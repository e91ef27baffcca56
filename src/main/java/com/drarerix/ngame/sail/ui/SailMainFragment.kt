package com.drarerix.ngame.sail.ui

import util.put
import app.util2.SpKv
import android.app.Dialog
import android.util.Log
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.data.model.TrackingEvent
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.CoroutineScope
import sail.net.SailService

class SailMainFragment  {

    private suspend fun getApi(): ResponseEntity<TrackingEvent> {
        return ServiceFactory.createApi(AppApiService::class.java).getSailEvent()
    }

    /**
     * Stores the event id under SAIL_RED_POINT in the preferences named by the current userId.
     */
    private fun dealSuccess(data: TrackingEvent) {
        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
        SpKv.getInstance("${userId}USER_INFO_SP").put("SAIL_RED_POINT", data.eventId, false)
    }


    suspend fun CoroutineScope.netRequest() {
        val dsl = NetReqDsl<Any>()
        var dialog: Dialog? = null
        // The dialog is shown inside the request lambda, so it appears only when a request
        // actually runs.
        dsl.request = {
            dialog = LoadingUtils.showLoadingDialog(activity)
            ServiceFactory.createApi(SailService::class.java).createGameInfo()
        }
        dsl.onSuccess = {
            refresh()
        }
        dsl.onComplete = { _ ->
            dialog?.dismiss()
        }

        // A failed request is logged and treated as "no response"
        var error: Exception? = null
        val entity: ResponseEntity<Any>? = try {
            dsl.request?.invoke()
        } catch (e: Exception) {
            // Both an unset and a throwing request leave entity null. Keeping the exception lets
            // the branches below tell them apart (-1 versus -2).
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
                // No request was set: code -1
                dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            } else {
                // The request threw: code -2
                dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            }
            // onComplete runs after both success and failure, so the loading dialog is dismissed
            // either way. The catch below repeats it so an exception thrown from onSuccess or
            // onFail still dismisses the dialog.
            dsl.onComplete?.invoke(entity)
        } catch (e: Exception) {
            Log.e("netOperation", e.message ?: "")
            dsl.onComplete?.invoke(entity)
        }
    }

}
