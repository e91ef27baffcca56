/*
 * Uploads the SDK log files from two fixed directories, at most once per 24 hours. uploadLog
 * checks and then stamps a time in the temp_info store. It then launches an IO coroutine that
 * walks each directory and calls uploadFile for every file. uploadFile wraps the file in a
 * multipart body with a progress listener, posts it and logs the response body or null. Failures
 * are swallowed at every level, including by LogUploadExceptionHandler on the coroutine.
 */
package com.galviza.audiolive.common.log

import android.util.Log
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.MultipartUtils
import java.io.File
import java.net.URI
import java.util.HashMap
import app.api2.AppApiService
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.util2.SpKv

object TxSdkLogUploadHelper {
    fun uploadLog() {
        try {
            val curTime = System.currentTimeMillis()
            val lastUpTime = SpKv.getInstance("temp_info").preferences.getLong("KEY_UP_LOG_TX_LIMIT", 0L)
            // 一天内最多上传一次
            if (curTime - lastUpTime <= 24 * 3600 * 1000) {
                return
            }

            // The time is stored before any upload starts, so a failed or partial upload still
            // blocks another attempt for a day.
            SpKv.getInstance("temp_info")
                .putLong2(curTime, "KEY_UP_LOG_TX_LIMIT", false)
            // Because the handler is registered under CoroutineExceptionHandler.Key, the coroutine
            // finds it and discards anything the inner try does not catch.
            GlobalScope.launch(Dispatchers.IO + LogUploadExceptionHandler(CoroutineExceptionHandler.Key)) {
                try {
                    val forderIMPath: String = if (AppUrls.isTestEnv) {
                        "/sdcard/Android/data/com.soldaren.melnorix/files/log/tencent/imsdk"
                    } else {
                        "/sdcard/Android/data/com.soldaren.melnorix/files/log/tencent/imsdk"
                    }
                    // listFiles returns null for a missing or unreadable directory, and ?. then
                    // skips the directory. Files are uploaded one at a time because uploadFile
                    // suspends.
                    File(forderIMPath).listFiles()?.forEach {
                        Log.e("FILE", "uploadLog: ${it.length()}", )
                        //上传文件
                        uploadFile(it.toURI())
                    }
                    val rtcPath = if (AppUrls.isTestEnv) {
                        "/sdcard/Android/data/com.soldaren.melnorix/files/log/liteav"
                    } else {
                        "/sdcard/Android/data/com.soldaren.melnorix/files/log/liteav"
                    }
                    File(rtcPath).listFiles()?.forEach {
                        //上传文件
                        uploadFile(it.toURI())
                    }
                } catch (e: Exception) {}

            }
        } catch (e: Exception) {}
    }

    suspend fun uploadFile(uri: URI) {
        val map = HashMap<String, Any?>(1)
        map.put("file", File(uri))
        val requestBody = MultipartUtils.buildMultipartBody(map)
        val requestProgressBody = ProgressRequestBody(
            requestBody,
            DownloadProgressListener()
        )
        var  uploadFile: ResponseEntity<String>? = null
        // A failed request gives null instead of throwing, so one bad file does not stop the loop
        // over the rest.
        uploadFile = try {
            ServiceFactory.createApi(AppApiService::class.java).uploadTencentLog(requestProgressBody)
        } catch (e: Exception) {
            null
        }
        Log.e("FILE", "uploadFile: ${uploadFile?.body}")
    }
}

/**
 * Takes the key so it can sit in a coroutine context. handleException ignores every exception
 * passed to it.
 */
class LogUploadExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //不处理
    }


}
