/*
 * Requests third-party game data for an access key, screen mode, room and refer from the host API.
 * It reports the result as an openapi_third_web2 event carrying the recall URL, code and message.
 * Request exceptions become a null response. After the thirdGameLaunching flag is cleared, the
 * outcome is handled in one of three ways. A null response shows a generic failure toast, and an
 * unsuccessful one shows the server message. A successful one is opened on the main thread
 * together with the caller's bundle.
 */
package com.galviza.audiolive.common.service

import android.os.Bundle
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.data.ThirdGameModel
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HostUiRouter.requestThirdGame(
    accessKey: String?,
    screenMode: Int?,
    roomId: String?,
    refer: String?,
    bundle: Bundle?,
    scope: CoroutineScope
) {
    val response: ResponseEntity<ThirdGameModel>? = try {
        ServiceFactory.getInstance().hostRetrofit
            .create(AppApiService::class.java)
            .getThirdGameWeb(accessKey, screenMode.toString(), roomId, refer)
    } catch (e: Exception) {
        null
    }
    // This is cleared before reporting and before both early returns, so every outcome resets it.
    thirdGameLaunching = false
    ReportBuilder()
        .eventName("openapi_third_web2")
        .refer(refer)
        .itemId(roomId)
        .actionParam(accessKey)
        .extra(response?.body?.recallUrl)
        .extra1(response?.code?.toString())
        .extra2(response?.message)
        .send()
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
            openThirdGameResult(response, bundle)
        }
    } catch (e: Exception) {
        // failures to open the game are ignored
    }
}
