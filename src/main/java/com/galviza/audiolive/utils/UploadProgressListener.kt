package com.galviza.audiolive.utils

import app.api2.ProgressListener

/**
 * Plugs into ProgressRequestBody where upload progress is not needed; every callback is ignored.
 */
class UploadProgressListener : ProgressListener() {
    override fun onLoading(contentLen: Long, bytesWritten: Long) {
        // Upload progress is not tracked.
    }
}
