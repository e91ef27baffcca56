package app.display

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.audiolive.common.helper.DebugLogReporter

/**
 * Reports how an .svga url that Glide loads straight into an SvgaView fared (svga_load_success /
 * svga_load_failed, as SvgaResourceListener does for the file path); Glide then handles the result
 * as usual.
 */
class SvgaUrlListener(private val url: String) : RequestListener<Any> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        DebugLogReporter.reportOnlineDebugLog(
            "svga_load_failed", url, "", e?.message ?: "", e?.toString() ?: ""
        )
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        DebugLogReporter.reportOnlineDebugLog("svga_load_success", url, "")
        return false
    }
}
