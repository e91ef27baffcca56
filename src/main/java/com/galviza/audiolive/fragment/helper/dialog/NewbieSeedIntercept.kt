package com.galviza.audiolive.fragment.helper.dialog

import android.util.Log
import app.chain2.ChainTrigger
import kotlinx.coroutines.launch
import app.chain.ChainLink
import androidx.lifecycle.lifecycleScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.NewbieSeedModel

/**
 * 新用户播种引导
 */
internal suspend fun interceptNewbieSeed(chain: ChainTrigger) {
    NetReqDsl<NewbieSeedModel>().run {
        request = { fetchNewbieSeed() }
        onSuccess = { body ->
            if (body != null) showNewbieSeed(body, chain) else chain.advance()
        }
        onError = { code, msg, body ->
            onNewbieSeedError(code,msg,body,chain)
        }
        var entity: ResponseEntity<NewbieSeedModel>? = null
        var error: Exception? = null
        // A throwing request is captured, so exactly one of onSuccess or onError still runs.
        try {
            entity = request?.invoke()
        } catch (e: Exception) {
            Log.e("netReq", e.message ?: "")
            e.printStackTrace()
            error = e
            entity = null
        }
        try {
            // A missing entity maps to code -1 when nothing was thrown and -2 when the request
            // threw.
            if (entity != null && entity.isSuccess) {
                onSuccess?.invoke(entity.body)
            } else if (entity != null) {
                onError(entity.code, entity.message ?: "", entity.body)
            } else if (error == null) {
                // no response and no exception
                onError(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            } else {
                // request failed with an exception
                onError(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            }
            onComplete?.invoke(entity)
        } catch (e: Exception) {
            Log.e("netOperation", e.message ?: "")
            onComplete?.invoke(entity)
        }
    }
}

/**
 * Link of the main-screen dialog chain that offers the newbie seed reward. The request runs in the activity's scope; the
 * function arms the chain with its dialog or advances it. Without an activity the link is passed.
 */
class NewbieSeedIntercept : ChainLink<ChainTrigger> {
    override fun intercept(chain: ChainTrigger) {
        val activity = chain.activityRef.get()
        if (activity == null) {
            chain.advance()
            return
        }
        activity.lifecycleScope.launch {
            interceptNewbieSeed(chain)
        }
    }
}
