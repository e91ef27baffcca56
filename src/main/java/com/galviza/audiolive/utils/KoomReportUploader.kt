/*
 * Receives KOOM's JSON OOM report files. Only when the remote flag koom_log_upload is on does it
 * upload them through uploadKoomLogFile, in a background coroutine, under the fixed label json.
 */
package com.galviza.audiolive.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kwai.koom.javaoom.monitor.OOMReportUploader
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 上传 oom json 文件
 */
class KoomReportUploader : OOMReportUploader {
    override fun upload(file: File, content: String) {
        Log.d("koom", "OOMReportUploader.koom.file=${file.absolutePath}, content=$content")
        val isNeedUpload = FirebaseRemoteConfig.getInstance()
            .getBoolean("koom_log_upload")
        if (!isNeedUpload) {
            return
        }
        GlobalScope.launch {
            uploadKoomLogFile("json", file)
        }
    }
}
