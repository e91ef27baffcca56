/*
 * Requests steal data for a friend through fetchSteal and passes a successful body, together with
 * the friend model, to showStealDialog. It follows the same steps as the init flow: run the
 * request, pick a branch, then call onComplete. No onComplete is assigned here, so that last step
 * does whatever the DSL's default does.
 */
package com.drarerix.ngame.sail.ui

import android.util.Log
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.drarerix.ngame.sail.ui.model.SailStealModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R

internal suspend fun SailMainFragment.runRightSteal(model: SailFriendModel) {
    val dsl = NetReqDsl<SailStealModel?>()
    dsl.request = { fetchSteal(model) }
    dsl.onSuccess = { showStealDialog(it, model) }

    // The request itself: failures are logged and treated as "no response"
    var error: Exception? = null
    val entity: ResponseEntity<SailStealModel?>? = try {
        dsl.request?.invoke()
    } catch (e: Exception) {
        error = e
        Log.e("netReq", e.message ?: "")
        e.printStackTrace()
        null
    }

    try {
        // Success needs a non-null entity for which isSuccess() is true. Otherwise onError gets
        // the server code, or -1 for a null result, or -2 when the request threw.
        if (entity != null && entity.isSuccess()) {
            dsl.onSuccess?.invoke(entity.body)
        } else if (entity != null) {
            dsl.onError.invoke(entity.code, entity.message ?: "", entity.body)
        } else if (error == null) {
            dsl.onError.invoke(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
        } else {
            dsl.onError.invoke(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
        }
        dsl.onComplete?.invoke(entity)
    } catch (e: Exception) {
        Log.e("netOperation", e.message ?: "")
        dsl.onComplete?.invoke(entity)
    }
}
