/*
 * Reports each playback error from the alpha player as an online debug log. The log carries the
 * gift view's url, or an empty string when it is null, along with both error codes and the
 * message.
 */
package com.galviza.mall.fragment

import com.ss.ugc.android.alpha_player.player.IMediaPlayer
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.gift.widght.VideoGiftView

class VideoGiftErrorListener(giftView: VideoGiftView) : IMediaPlayer.OnErrorListener {
    private val giftView = giftView

    override fun onError(what: Int, extra: Int, msg: String) {
        DebugLogReporter.reportOnlineDebugLog("video_car_play_error", itemId = giftView.url ?: "", actionParam = "video_car_view", label = "${what}", extra = "${extra}", extra1 = msg)
    }
}
