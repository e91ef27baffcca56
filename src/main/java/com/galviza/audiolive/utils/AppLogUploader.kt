/*
 * Zips the app's logs into a timestamped archive in the cache directory and uploads it, trying up
 * to three times. checkAndUpload starts a background upload unless the shared uploading flag shows
 * that one is already running, and it clears the flag when the upload ends. uploadAppLog runs an
 * upload on demand and reports the outcome. Success is recorded only as last_app_upload_time in
 * the log_upload preferences. Each stage is also sent as an event through LogUploadReporter.
 */
package com.galviza.audiolive.utils

import app.api2.AppApiService
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import appinfo.AppInfoUtils

import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.framework.base.FwApp
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.SpKv

object AppLogUploader {
    /**
     * Set by checkAndUpload and read by both entry points. It is true from the moment
     * checkAndUpload starts an upload until that coroutine ends.
     */
    @Volatile
    @JvmField
    var uploading = false

    @JvmStatic
    fun checkAndUpload() {
        Log.e(
            "LogFileUploadUtils",
            "checkAndUpload force=false isChecking=$uploading"
        )
        // A second call while an upload is running is dropped, not queued.
        if (uploading) {
            return
        }
        uploading = true
        GlobalScope.launch {
            try {
                localUploadAppLog()
            } finally {
                // This is cleared in finally so that an exception thrown during the upload cannot
                // leave the flag stuck at true and block every later check.
                uploading = false
            }
        }
    }

    /**
     * Zips and uploads the app log now (force: even while an automatic upload runs) and tells the
     * callback, on the main thread, whether the server took it.
     */
    fun uploadAppLog(force: Boolean, callback: (Boolean) -> Unit) {
        // Without force, a running automatic upload makes this report false at once, on the
        // caller's thread.
        if (uploading && !force) {
            callback(false)
            return
        }
        GlobalScope.launch {
            val prefs = SpKv.getInstance("log_upload").preferences
            val before = prefs.getLong("last_app_upload_time", 0L)
            localUploadAppLog()
            // localUploadAppLog returns nothing, so a changed timestamp is the only sign that an
            // attempt succeeded. A failed zip or three failed attempts leave the timestamp
            // unchanged.
            val uploaded = prefs.getLong("last_app_upload_time", 0L) != before
            withContext(Dispatchers.Main) { callback(uploaded) }
        }
    }

    suspend fun localUploadAppLog() {
        val nameSuffix = getLogFileName()
        val zipName = "${AppInfoUtils.getLogPrefix(FwApp.instance)}_Android_Auto_$nameSuffix.zip"
        val destPath = "${FwApp.instance.cacheDir.absolutePath}/$zipName"
        Log.d("LogFileUploadUtils", "zip log file start destPath=$destPath")
        LogUploadReporter.report("appLog_zip_start")
        val isSuccess = AppLogZipper.zipAppLogs(destPath)
        LogUploadReporter.report("appLog_zip_result=$isSuccess")
        if (isSuccess) {
            Log.d("LogFileUploadUtils", "zip log file success, start upload")
            val map = HashMap<String, Any?>(1)
            map["file"] = File(URI.create("file://$destPath"))
            val bodys = MultipartUtils.buildMultipartBody(map)
            // The same body object is sent on every attempt.
            val body = ProgressRequestBody(bodys, EmptyProgressListener())
            // up to three upload attempts
            for (i in 0..2) {
                val reportSeq = LogUploadReporter.reportSeq
                val retryCount = i
                LogUploadReporter.report("appLog_up_start=$retryCount")
                // Any exception from the call becomes null. A null is treated like an unsuccessful
                // response, so the loop moves on to the next attempt.
                val response = try {
                    ServiceFactory.createApi(AppApiService::class.java).uploadAppLog(body)
                } catch (e: Exception) {
                    null
                }
                LogUploadReporter.report("appLog_up_retry=${retryCount}_result=${response?.body}")
                if (response?.isSuccess == true) {
                    // The timestamp is written only after a successful response, and uploadAppLog
                    // relies on that.
                    SpKv.getInstance("log_upload").preferences.edit().putLong(
                        "last_app_upload_time",
                        System.currentTimeMillis()
                    ).apply()
                    break
                }
                Log.d("LogFileUploadUtils", "retry=$i uploadFile: ${response?.body}")
            }
        } else {
            Log.e("LogFileUploadUtils", "zip log file failed")
        }
    }

    private fun getLogFileName(): String {
        return SimpleDateFormat(
            "yyyy-MM-dd-hh-mm-ss",
            Locale.US
        ).format(Date())
    }

}
