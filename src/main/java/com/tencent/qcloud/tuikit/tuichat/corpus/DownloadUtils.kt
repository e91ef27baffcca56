/*
 * Downloads a file from a URL into a given directory and reports the outcome through an
 * OnDownloadListener. A file already present at the target path counts as a success at once, with
 * no request. Otherwise the call is enqueued through FirebasePerfOkHttpClient, and the body is
 * streamed to disk on OkHttp's worker thread. Progress, success and failure are delivered on that
 * thread too.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtils {

    /**
     * One client is shared by every download, so its connection pool and dispatcher are reused.
     */
    private var okHttpClient = OkHttpClient()

    fun download(
        url: String?, descFileDir: String, destFileName: String, listener: OnDownloadListener
    ) {
        // A null or empty URL returns without any listener call.
        if (url.isNullOrEmpty()) return

        var file: File? = null
        try {
            val dir = File(descFileDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val f = File(dir, destFileName)
            file = f
            if (f.exists()) {
                Log.d("--34--", "　文件 ${f.canonicalFile} 已存在")
                listener.onDownloadSuccess(f)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onDownloadFailed(e)
        }


        val request: Request = Request.Builder().url(url).build()

        val call = okHttpClient.newCall(request)
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                val buf = ByteArray(1024)
                var len: Int
                var fos: FileOutputStream? = null
                try {
                    if (!response.isSuccessful) {
                        throw IOException("HTTP ${response.code}")
                    }
                    `is` = response.body?.byteStream()
                    val total = response.body?.contentLength()

                    fos = FileOutputStream(file)
                    var sum = 0L
                    while (`is`!!.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        if (total != null && total > 0) {
                            // This is a percentage of the known length: 512 of 2048 bytes gives
                            // 25. When there is no Content-Length (total is -1), no progress is
                            // sent.
                            val progress = (sum * 1.0f / total * 100).toInt()
                            listener.onDownloadProgress(progress)
                        }
                    }
                    fos.flush()
                    Log.d("--45--", "　文件 $descFileDir/$destFileName 下载保存成功")
                    listener.onDownloadSuccess(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                    runCatching {
                        fos?.close()
                    }
                    runCatching {
                        file?.delete()
                    }
                    listener.onDownloadFailed(e)
                } finally {
                    runCatching {
                        `is`?.close()
                    }
                    runCatching {
                        fos?.close()
                    }
                }
            }
        })
    }
}
