/*
 * Receives KOOM heap-dump files. Only when the remote flag koom_log_upload is on does it zip and
 * upload them through uploadKoomLogFile, in a background coroutine, labelled with the dump type's
 * enum name.
 */
package com.galviza.audiolive.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kwai.koom.javaoom.monitor.OOMHprofUploader
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 上传 oom hprof 文件
 */
class KoomHprofUploader : OOMHprofUploader {
    override fun upload(file: File, type: OOMHprofUploader.HprofType) {
        Log.d("koom", "OOMHprofUploader.koom.file=${file.absolutePath}, type=$type")
        val typeName = type.name
        val isNeedUpload = FirebaseRemoteConfig.getInstance()
            .getBoolean("koom_log_upload")
        if (!isNeedUpload) {
            return
        }
        GlobalScope.launch {
            uploadKoomLogFile(typeName, file)
        }
    }
}
