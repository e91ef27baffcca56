/*
 * Fetches the reward for the model's gameId, shows it in a SailPickDialog on success and then
 * refreshes the fragment. The NetReqDsl only holds the callbacks: this function runs the request
 * itself, picks one outcome branch, and then calls onComplete once, which runs refresh().
 */
package com.drarerix.ngame.sail.ui

import android.os.Bundle
import android.util.Log
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.dialog.SailPickDialog
import com.drarerix.ngame.sail.ui.model.SailMainModel
import com.drarerix.ngame.sail.ui.model.SailRewardModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import kotlin.coroutines.cancellation.CancellationException
import sail.net.SailService

internal suspend fun SailMainFragment.runInitComplete(sailMainModel: SailMainModel) {
    val dsl = NetReqDsl<SailRewardModel?>()
    dsl.request = {
        ServiceFactory.createApi(SailService::class.java).getReward(sailMainModel.gameId)
    }

    dsl.onSuccess = {
        val dialog = SailPickDialog()
        val bundle = Bundle()
        bundle.putSerializable("KEY_MODEL", it)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "")
    }

    dsl.onComplete = {
        refresh()
    }

    // The request itself: failures are logged and treated as "no response"
    var error: Exception? = null
    val entity: ResponseEntity<SailRewardModel?>? = try {
        dsl.request?.invoke()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error = e
        Log.e("netReq", e.message ?: "")
        e.printStackTrace()
        null
    }

    try {
        // A non-success response passes its own code to onError. A null entity gives -1 when the
        // request returned null, which includes the case where no request is set, and -2 when it
        // threw.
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
        // onComplete is also called here, so refresh() still runs when the dialog or error
        // callback throws.
        dsl.onComplete?.invoke(entity)
    }
}
