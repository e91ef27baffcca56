package com.galviza.func.lantaren.ui.room.fragment

import app.api2.ProgressListener

/**
 * Gives ProgressRequestBody a listener whose progress callbacks have no effect.
 */
class ImageUploadProgressListener:ProgressListener() {
    override fun onLoading(bytes: Long, total: Long) {
        // Upload progress updates are ignored.
    }
}
