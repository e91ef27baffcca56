/*
 * Acts as a download-failure callback: when invoked with an exception, it reports the failure
 * through the completion's onError.
 */
package com.opensource.svgaplayer

import android.os.Handler
import android.os.Looper
import java.net.URL

class SvgaDownloadErrorHandler(
        private val url: URL,
        parser: c,
        private val callback: SVGAParser.ParseCompletion,
        private val alias: String)
    : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        val message = "================ svga file: ${url} download fail ================"
        // Posted to the main looper so that onError always runs on the UI thread.
        Handler(Looper.getMainLooper()).post { callback.onError() }
    }
}
