/*
 * Runs when a surprise-box SVGA animation has loaded. It works out the animation's length, reports
 * that plus the box's lottery duration to the callback, and posts the next step on the animation
 * view to run after that length.
 */
package com.galviza.gift.widght

import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.gift.fragment.GiftPlayerLongHandler
import com.opensource.svgaplayer.SVGAVideoEntity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SurpriseBoxInvoker(private val surpriseBox: SurpriseBoxView, private val callback: GiftPlayerLongHandler, private val service: GiftEvent) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val value = item as SVGAVideoEntity?
        var mS = 0L
        var mLiveTime = 0L
        value?.let {
            try {
                val result = it.frames.toDouble() / it.fps
                val frame = DecimalFormat("#.0", DecimalFormatSymbols(Locale.US)).format(result)
                mS = (frame.toDouble() * 1000).toLong()
                mLiveTime = surpriseBox.lotteryDuration + mS
            } catch (e: Exception) {
            }
        }
        callback.invoke(mLiveTime)
        surpriseBox.binding.animationView.postDelayed(androidx.media3.exoplayer.video.DispatchRunnable(8, surpriseBox, service), mS)
    }
}
