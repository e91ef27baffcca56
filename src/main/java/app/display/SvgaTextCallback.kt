/*
 * Handles a parsed animation like the plain load callback, but can also render a text string into
 * it. When text is given, it builds a centred, bold StaticLayout from the colour, size and width
 * arguments. It then stores that layout in a dynamic entity and shows the result through an
 * SVGADrawable. Without text it just sets the video. In both cases the view's onLoadedPlay flag
 * then decides whether playback starts or stops.
 */
package app.display

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.widget.SvgaView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaTextCallback(private val svgaView: SvgaView,
                       private val width: Int?,
                       private val textSize: Int?,
                       private val tag: String,
                       private val text: String?,
                       private val textColor: String?) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        svgaView.clearBase()
        SvgaView.reportMemoryWarning(
            tag,
            videoItem.fps,
            videoItem.rawWidth,
            videoItem.rawHeight
        )
        // A null text skips all dynamic-text setup and falls through to the plain videoItem
        // branch.
        text?.let {

            val config = com.opensource.svgaplayer.SVGADynamicEntity()
            val spannableStringBuilder = SpannableStringBuilder(it)
            val textPaint = TextPaint()
            // Any colour string that Color.parseColor rejects falls back to white, and so does a
            // null colour.
            textColor?.let { c ->
                try {
                    textPaint.color = Color.parseColor(c)
                } catch (e: Exception) {
                    textPaint.color = Color.WHITE
                }
            } ?: run {
                textPaint.color = Color.WHITE
            }
            textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            // A null size or any size of 0 or less becomes 20 px.
            val ts = textSize?:20
            var textLayout: StaticLayout? = null
            textPaint.textSize = if (ts > 0) ts.toFloat() else 20f
            // width must not be null, because the !! throws before the fallback is reached. A
            // value of 0 or less uses ten times the rounded density; e.g. density 3 gives (30 +
            // 0.5).toInt() * 10 = 300 px.
            val textLayoutWidth: Int = if (width!! > 0) width else (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * 10
            // From API 23 the builder is used, which also sets end-ellipsizing. Older versions use
            // the constructor with the same alignment, a spacing multiplier of 1, no extra spacing
            // and no padding, but with no ellipsize.
            if (Build.VERSION.SDK_INT >= 23) {
                val builder = android.text.StaticLayout.Builder.obtain(spannableStringBuilder, 0, spannableStringBuilder.length, textPaint, textLayoutWidth)
                builder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                builder.setEllipsize(TextUtils.TruncateAt.END)
                builder.setLineSpacing(0f, 1f)
                builder.setIncludePad(false)
                textLayout = builder.build()
            } else {
                textLayout = StaticLayout(spannableStringBuilder, 0, spannableStringBuilder.length, textPaint,
                    textLayoutWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            }
            val finalLayout = textLayout!!
            config.k = true
            // The layout is stored under the "text" key.
            config.e["text"] = finalLayout
            val drawable = SVGADrawable(videoItem, config)
            // With text, the drawable is set directly instead of through videoItem, so the dynamic
            // entity is what the view renders.
            svgaView.setImageDrawable(drawable)
        } ?: run {
            svgaView.videoItem = videoItem
        }

        val onLoadedPlay = svgaView.onLoadedPlay
        if (onLoadedPlay) {
            DebugLogReporter.reportOnlineDebugLog("svga_start_animation", tag, "svga_view")
            svgaView.startAnimation()
        } else {
            DebugLogReporter.reportOnlineDebugLog("svga_stop_animation", tag, "svga_view")
            svgaView.stopAnimation()
        }
    }

    override fun onError() {
        DebugLogReporter.reportOnlineDebugLog("svga_decode_error", tag, "svga_view")
    }
}
