/*
 * Uploads the image behind a URI on the IO dispatcher and, on success, sends the response body as
 * an effect message through the fragment's view model. The URI is resolved with FileUtils.fromUri
 * and built into a multipart body by the fragment. That body is then wrapped so upload progress is
 * reported to a listener that ignores it.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.net.Uri
import android.util.Log
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.utils.LantaRenUtils
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api2.AppApiService
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.util2.FileUtils

internal class SendImageCoroutine(private val imageUri: Uri?, private val fragment: RoomEffectFragment
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val params = HashMap<String, Any>(1)
            // A null result ends the block quietly, with no request and no toast.
            params["file"] = FileUtils.fromUri(FwApp.instance, imageUri) ?: return@withContext
            val multipartBody = fragment.buildMultipartBody(params)
            val requestBody = ProgressRequestBody(multipartBody, ImageUploadProgressListener())

            try {
                val api = ServiceFactory.createApi<AppApiService>(AppApiService::class.java)
                val responseEntity = api.uploadImage(requestBody)
                if (responseEntity.isSuccess) {
                    // A request the server refuses shows the server's own message instead.
                    LantaRenUtils.sendEffectMessage(fragment.lantaRenViewModel, responseEntity.body)
                } else {
                    ToastUtils2.showToastMessage(responseEntity.message)
                }
            } catch (e: Exception) {
                // Rethrown so a cancelled coroutine is not logged and toasted as a network error.
                if (e is CancellationException) throw e
                // The failure is logged and shown to the user.
                Log.e("RoomEffectFragment", e.message ?: e.toString(), e)
                ToastUtils2.showNetworkError()
            }
        }
    }


}
