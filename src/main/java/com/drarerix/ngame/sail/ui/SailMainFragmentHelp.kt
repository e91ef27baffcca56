/*
 * Sends a thanks request for a friend and, on success, shows the returned model in a dialog and
 * refreshes that friend's list item. requestHelp sets fetchThanks as the NetReqDsl request and
 * showThanksDialog as onSuccess. It then runs the request itself and routes the result: onSuccess
 * on a successful response, onError with the server code and message otherwise, and onError with
 * -1 or -2 when no response came back. onComplete runs last in every path.
 */
package com.drarerix.ngame.sail.ui

import android.os.Bundle
import android.util.Log
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.dialog.SailThanksDialog
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.SailThanksModel
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import sail.net.SailService

internal suspend fun SailMainFragment.requestHelp(data: SailFriendModel?) {
    val dsl = NetReqDsl<SailThanksModel?>()
    dsl.request = {
        fetchThanks(data)
    }
    dsl.onSuccess = {
        showThanksDialog(it, data)
    }

    var res: ResponseEntity<SailThanksModel?>? = null
    var exception: java.lang.Exception? = null
    // A thrown request is caught and logged, leaving res null so the error routing below still
    // runs.
    try {
        res = dsl.request?.invoke()
    } catch (e: Exception) {
        exception = e
        Log.e("netReq", e.message?:"")
        e.printStackTrace()
    }
    try {
        if (res != null) {
            if (res.isSuccess()) {
                dsl.onSuccess?.invoke(res.body)
            } else {
                dsl.onError.invoke(
                    res.code,
                    res.message ?: "",
                    res.body
                )
            }

        } else if (null == exception) {
            // -1: no response at all, -2: the request itself threw
            dsl.onError.invoke(
                -1,
                FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                null
            )
        } else {
            dsl.onError.invoke(
                -2,
                FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                null
            )
        }
        // Receives the raw response, which is null when the request threw or returned nothing.
        dsl.onComplete?.invoke(res)

    } catch (e2: Exception) {
        // If a callback above throws, the error is logged and onComplete is still called.
        Log.e("netOperation", e2.message ?: "")
        dsl.onComplete?.invoke(res)
    }
}

private suspend fun fetchThanks(data: SailFriendModel?): ResponseEntity<SailThanksModel?> {
    // A null friend still sends the request, with an empty toUserId.
    val params = mapOf("toUserId" to (data?.userId ?: ""))
    return ServiceFactory
        .createApi(SailService::class.java)
        .sendThanks(params)
}

private fun SailMainFragment.showThanksDialog(
    model: SailThanksModel?,
    data: SailFriendModel?
) {
    SailThanksDialog().apply {
        arguments = Bundle().apply {
            // The dialog gets the model as a serializable argument under KEY_MODEL.
            putSerializable("KEY_MODEL", model)
        }
        show(this@showThanksDialog.childFragmentManager, "")
    }
    binding.srrv.refreshItem(data)
}
