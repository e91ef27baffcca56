/*
 * Callbacks for DownloadUtils.download, called on OkHttp's worker thread unless the target file
 * already exists.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import java.io.File
import java.io.IOException

interface OnDownloadListener {
    /**
     * 下载成功
     */
    @Throws(IOException::class)
    fun onDownloadSuccess(file: File?)

    /**
     * @param progress 下载进度
     */
    fun onDownloadProgress(progress: Int)

    /**
     * 下载异常
     */
    fun onDownloadFailed(exception: Exception)
}
