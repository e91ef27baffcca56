/*
 * Fetches a link for an id from the app API and reports the outcome as a listLink event, using the
 * exception message when no response came back. On success it opens the response body on the main
 * thread. A fetch exception is caught and becomes a null response, so reporting and the flag reset
 * still run.
 */
package com.galviza.audiolive.common.service

import app.api2.AppApiService
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HostUiRouter.requestDynamicLink(id: String, scope: CoroutineScope) {
    var error: Exception? = null
    val response: ResponseEntity<String>? = try {
        ServiceFactory.createApi(AppApiService::class.java)
            .getLinkList(id)
    } catch (e: Exception) {
        error = e
        null
    }
    ReportBuilder()
        .eventName("listLink")
        .itemId(id)
        .actionParam(response?.code?.toString())
        .extra(response?.message ?: error?.message)
        .extra1(response?.body)
        .send()
    // The flag is cleared before either early return, so it is reset on failure as well as on
    // success.
    dynamicLinkLaunching = false
    // A null response means the request threw, so only the generic failure toast is shown.
    if (response == null) {
        ToastUtils2.showToastRes(R.string.operation_failed)
        return
    }
    if (!response.isSuccess) {
        ToastUtils2.showToastText(response.message)
        return
    }
    try {
        scope.launch(Dispatchers.Main) {
            openDynamicLinkResult(response)
        }
    } catch (e: Exception) {
        // failures to open the link are ignored
    }
}
