/*
 * Glide listener used when an .svga url is loaded straight into an SvgaView. It logs and reports
 * each failure or success under the given key, and on failure passes null to the optional
 * callback.
 */
package com.galviza.audiolive.common.widget

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadListener(
    private val key: String,
    private val callback: ((SVGAVideoEntity?) -> Unit)?,
) : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean,
    ): Boolean {
        Log.i(TAG, "onLoadFailed.isFirstResource=$isFirstResource e=$e model=$model")
        // runCatching keeps an exception thrown by the callback or the reporter from reaching
        // Glide.
        runCatching {
            callback?.invoke(null)
            DebugLogReporter.reportOnlineDebugLog("svga_load_failed",
                key,
                "svga_view",
                e?.message ?: "",
                e?.toString() ?: "")
        }
        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Success is only reported; the callback is not called here.
        DebugLogReporter.reportOnlineDebugLog("svga_load_success", key, "svga_view")
        Log.i(TAG,
            "onResourceReady.isFirstResource=$isFirstResource dataSource=$dataSource model=$model resource=$resource")
        // Returning false lets Glide deliver the resource to the target as usual.
        return false
    }
    companion object {
        private const val TAG = "SvgaView"
    }
}
