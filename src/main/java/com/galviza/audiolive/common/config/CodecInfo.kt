/*
 * Probes the device's AVC (H.264) video decoder once, in the background, the first time the object
 * is touched. It stores the largest supported frame width and height, plus a low-memory flag, and
 * reports them as a codec_info event. trimUrlForCodec then applies the same limits to a URL. Until
 * the probe finishes, the fields hold 0 and false, so the limited branch applies.
 */
package com.galviza.audiolive.common.config

import android.media.MediaCodec
import android.media.MediaFormat
import com.galviza.audiolive.common.report.ReportBuilder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.util2.LowMemoryDevice

object CodecInfo {
    var maxVideoWidth = 0

    var maxVideoHeight = 0

    var codecLimited = false


    init {
        // The probe runs on the IO dispatcher, so callers that read the fields right after init
        // can still see the defaults.
        MainScope().launch(Dispatchers.IO) {
            try {
                val mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
                val codecInfo = mediaCodec.codecInfo
                // The decoder is released straight away; only its codecInfo is kept, and the
                // capabilities are read from that afterward.
                mediaCodec.release()
                val capabilities =
                    codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
                val videoCapabilities = capabilities.videoCapabilities

                val widthRange = videoCapabilities.supportedWidths
                val heightRange = videoCapabilities.supportedHeights

                // The upper ends of the supported width and height ranges are the maximum frame
                // size the decoder accepts.
                maxVideoWidth = widthRange.upper
                maxVideoHeight = heightRange.upper

                codecLimited = LowMemoryDevice.checkLowMemory()
                // actionParam is "true" when the width is under 1500, the height is under 1624, or
                // the device is low on memory. For example, 1920x1088 gives "true" because 1088 <
                // 1624.
                ReportBuilder()
                    .eventName("codec_info")
                    .actionParam((maxVideoWidth < 1500 || maxVideoHeight < 1624 || codecLimited).toString())
                    .extra(maxVideoWidth.toString())
                    .extra1(maxVideoHeight.toString())
                    .send()

            } catch (e: Exception) {
                // On any failure, such as no AVC decoder, the sizes stay at 0, so every later
                // check counts as limited.
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据设备解码能力处理 URL：能力足够时原样返回，否则替换其中的片段。
     */
    fun trimUrlForCodec(originalUrl: String?): String {
        // A null URL returns an empty result instead of throwing.
        if (originalUrl == null) return ""
        var url = originalUrl
        if(!url.contains("") || !url.startsWith("http")) return url
        if (maxVideoWidth < 1500 || maxVideoHeight < 1624 || codecLimited){
            url = url.replace("", "")
        }
        return url
    }
}
