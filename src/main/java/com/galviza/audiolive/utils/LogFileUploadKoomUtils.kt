/*
 * Zips one KOOM output file into the app cache directory and posts the archive as a multipart
 * upload. The type string only shapes the zip name. The upload runs only when the zip was fully
 * written, and afterwards both the source file and the zip are deleted whatever the server
 * replied.
 */
package com.galviza.audiolive.utils

import app.api2.AppApiService
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.logging.AppLogger
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.framework.base.FwApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

suspend fun uploadKoomLogFile(type: String, file: File) {
    val dateStr = SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.US).format(Date())
    val zipName = "Android_363_koom_${type}_${dateStr}.zip"
    val destPath = "${FwApp.appContext.cacheDir.absolutePath}/$zipName"
    Log.d("LogFileUploadKoomUtils", "koom.zipDate.压缩开始，srcPath=${file.absoluteFile} destPath=$destPath")
    var zipResult = false
    val t1 = System.currentTimeMillis()
    if (!file.exists()) {
        Log.e("LogFileUploadKoomUtils", "koom.文件不存在")
    } else {
        // Flushes pending xlog output synchronously before the file is read.
        Log.appenderFlushSync(true)
        try {
            ZipOutputStream(FileOutputStream(destPath)).use { zos ->
                val ze = ZipEntry(file.name)
                zos.putNextEntry(ze)
                try {
                    FileInputStream(file).use {
                        val bf = ByteArray(2048)
                        var location: Int
                        // Copies in 2048-byte chunks: read returns -1 at end of stream, and
                        // otherwise the number of bytes to write.
                        while (it.read(bf).also { location = it } != -1) {
                            zos.write(bf, 0, location)
                        }
                    }
                    // Set only after the whole file has been copied, so a read failure leaves it
                    // false and the upload is skipped.
                    zipResult = true
                } catch (e: java.lang.Exception) {
                    AppLogger.errorWithTrace("LogFileUploadKoomUtils", e)
                }
                zos.closeEntry()
            }
        } catch (e: java.lang.Exception) {
            AppLogger.errorWithTrace("LogFileUploadKoomUtils", e)
        }
        val t2 = System.currentTimeMillis()
        AppLogger.debug("koom.压缩完成，耗时：${t2 - t1} ms result=$zipResult")
    }
    if (!zipResult) {
        return
    }
    val map = HashMap<String, Any?>(1)
    map["file"] = File(URI.create("file://$destPath"))
    val body = MultipartUtils.buildMultipartBody(map)
    val wrapBody = ProgressRequestBody(body, UploadProgressListener())
    // A failed request yields null instead of throwing, so the deletes below still run.
    val resp = try {
        ServiceFactory.createApi(AppApiService::class.java).uploadKoomLog(wrapBody)
    } catch (e: Exception) {
        null
    }
    if (!file.delete()) {
        Log.d("LogFileUploadKoomUtils", "koom.upload delete fail")
    }
    if (!File(destPath).delete()) {
        Log.d("LogFileUploadKoomUtils", "koom.upload delete $destPath fail")
    }
    // Logs a null body when the request failed.
    Log.d("LogFileUploadKoomUtils", "koom.upload$type: ${resp?.body}")
}
