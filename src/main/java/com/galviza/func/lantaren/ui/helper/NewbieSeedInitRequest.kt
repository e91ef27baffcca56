/*
 * Runs the newbie seed request once and sends its outcome to the success handler or the result
 * handler, then to onComplete. A NetReqDsl is filled with the request and both handlers, and is
 * then driven by hand in this method.
 */
package com.galviza.func.lantaren.ui.helper

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.NewbieSeedModel
import com.galviza.func.lantaren.databinding.ItemNewbieSeedBinding
import io.reactivex.disposables.Disposable

/**
 * net request
 */
internal class NewbieSeedInitRequest(
    private val binding: ItemNewbieSeedBinding,
    private val addDisposable: (Disposable) -> Boolean,
    private val fragmentManager: FragmentManager
) {
    /**
     * Suspends, so it must be called from a coroutine; it does not rethrow exceptions from the
     * request or from the handlers.
     */
    suspend operator fun invoke(){
        val dsl = NetReqDsl<NewbieSeedModel>()
        dsl.request = { NewbieSeedSeedCall().invoke() }
        dsl.onSuccess = {
            NewbieSeedSuccessHandler(binding, addDisposable, fragmentManager).invoke(it)
        }
        dsl.onError = { code, message, data ->
            NewbieSeedResultHandler().invoke(code, message, data)
        }
        var error: Exception? = null
        // An exception is kept in error so that the branches below can tell a call that threw from
        // one that produced no response.
        val entity: ResponseEntity<NewbieSeedModel>? = try {
            dsl.request?.invoke()
        } catch (e: Exception) {
            error = e
            Log.e("netReq", e.message ?: "")
            e.printStackTrace()
            null
        }
        try {
            // Branch order: a successful entity passes its body to onSuccess. A failed entity
            // passes its own code to onError, with a null message sent as "". A null entity sends
            // -1 when nothing was thrown and -2 when the request threw. NewbieSeedResultHandler
            // skips only -1, so a thrown request still clears the seed flag.
            if (entity != null && entity.isSuccess()) {
                dsl.onSuccess?.invoke(entity.body)
            } else if (entity != null) {
                dsl.onError.invoke(entity.code, entity.message ?: "", entity.body)
            } else if (error == null) {
                // no response and no exception
                dsl.onError.invoke(
                    -1,
                    FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                    null
                )
            } else {
                // the request threw
                dsl.onError.invoke(
                    -2,
                    FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                    null
                )
            }
            // onComplete also runs from the catch, so it still receives the entity when a handler
            // throws.
            dsl.onComplete?.invoke(entity)
        } catch (e: Exception) {
            // A handler that throws lands here. The error is logged and onComplete still gets the
            // entity.
            Log.e("netOperation", e.message ?: "")
            dsl.onComplete?.invoke(entity)
        }
    }
}
