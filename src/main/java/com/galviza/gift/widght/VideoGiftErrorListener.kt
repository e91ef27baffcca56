/*
 * Reports alpha player playback errors to the online debug log with the code, extra and
 * description, tagged with the VideoGiftView's current path or an empty string.
 */
package com.galviza.gift.widght

import com.galviza.audiolive.common.helper.DebugLogReporter

class VideoGiftErrorListener(val videoGiftView: VideoGiftView) : com.ss.ugc.android.alpha_player.player.IMediaPlayer.OnErrorListener {
    override fun onError(errorCode: Int, extra: Int, desc: String) {
        val path: String? = videoGiftView.currentPath
        DebugLogReporter.reportOnlineDebugLog(
            "video_car_play_error",
            path ?: "",
            "video_car_view",
            errorCode.toString(),
            extra.toString(),
            desc
        )
    }
}
