/*
 * Receives the parse result of an animation and shows it on the given view. On success it clears
 * the view, reports the animation's frame rate and raw size under the tag, then sets the video. It
 * starts or stops playback according to the view's onLoadedPlay flag, logging which branch ran. On
 * error it only logs.
 */
package app.display

import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.widget.SvgaView
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback(private val svgaView: SvgaView, private val tag: String) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Clears before assigning, so any state from an earlier animation does not carry over.
        svgaView.clearBase()
        SvgaView.reportMemoryWarning(
            tag,
            videoItem.fps,
            videoItem.rawWidth,
            videoItem.rawHeight
        )
        svgaView.videoItem = videoItem
        val onLoadedPlay = svgaView.onLoadedPlay
        // onLoadedPlay is read only after videoItem has been set, so starting the animation has
        // content to play.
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
