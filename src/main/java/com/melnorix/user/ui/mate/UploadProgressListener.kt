/*
 * Upload progress listener whose onLoading ignores every progress update.
 */
package com.melnorix.user.ui.mate

import app.api2.ProgressListener

class UploadProgressListener : ProgressListener() {

    override fun onLoading(current: Long, total: Long) {
    }

}
