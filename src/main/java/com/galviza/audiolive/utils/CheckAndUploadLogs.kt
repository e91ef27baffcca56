/*
 * Decides whether to upload the app log and then clears the uploader's busy flag. Without force,
 * the remote flag app_log_upload must be on and the last upload time stored under log_upload must
 * be more than half an hour old. AppLogUploader.uploading is reset on both branches, after the
 * upload call has returned.
 */
package com.galviza.audiolive.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mars.xlog.Log
import app.util2.SpKv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 检测并且上传日志
 */
suspend fun checkAndUploadLogs(force: Boolean) {
    val isNeedUpload =
        FirebaseRemoteConfig.getInstance().getBoolean("app_log_upload")
    Log.d("LogFileUploadUtils", "isNeedUpload.setting=$isNeedUpload")
    var needUpload = false
    if (isNeedUpload) {
        val spKv = SpKv.getInstance("log_upload")
        // A missing timestamp reads as 0, so the interval test passes on the first check with the
        // flag on.
        val lastUploadTime = spKv.preferences.getLong("last_app_upload_time", 0L)
        Log.d(
            "LogFileUploadUtils",
            "isNeedUpload.lastUploadTime=$lastUploadTime sp=${(System.currentTimeMillis() - lastUploadTime)}"
        )
        // upload at most once every 30 minutes
        if (System.currentTimeMillis() - lastUploadTime > 1800000L) {
            needUpload = true
        }
    }
    if (needUpload || force) {
        AppLogUploader.localUploadAppLog()
        AppLogUploader.uploading = false
    } else {
        AppLogUploader.uploading = false
    }
}

/** Starts [checkAndUploadLogs] in the background (the IM invite handler calls this from Java). */
fun launchCheckAndUploadLogs(force: Boolean) {
    GlobalScope.launch { checkAndUploadLogs(force) }
}
