/*
 * Picks the image a gift event needs cached before it is shown, based on its view type. It
 * preloads that image through Glide and then calls the caller's block with 0. preDownload chooses
 * the URL and hands it to preloadFile, whose listener reports 0 or -1. The block runs at once when
 * there is nothing to fetch, or only after a successful load. A failed load never reaches the
 * caller's block; it is logged and sent as a preDownload_audio_room report instead.
 */
package com.galviza.gift.fragment

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.NameHolder
import java.io.File

class GiftPreDownloader(private val context: Context) {

    fun preDownload(
        giftEvent: GiftEvent,
        block: (GiftEvent, Int) -> Unit,

        ) {
        Log.d("GiftPreDownloadPlugin", "--> enter pre type : ${giftEvent.type}")

        // View types 10, 21, 31, 32 and 11 share the background URL from giftInfo. Types 1 and 2
        // read their own fields, and every other type proceeds with no preload.
        when (giftEvent.viewType) {

            10, 21, 31, 32, 11 -> {
                val url = giftEvent.giftInfo?.backgroundUrl
                when {
                    url.isNullOrEmpty() -> {
                        block(giftEvent, 0)
                    }
                    else -> {
                        preloadFile(url) { _, code -> if (code == 0) block(giftEvent, 0) }
                    }
                }
            }

            1 -> {
                when {
                    // The titled background is used only when the event is titled and that URL is
                    // non-empty. For example, a titled event with an empty titledBackground falls
                    // through to broadcastBackground.
                    giftEvent.titled && !giftEvent.titledBackground.isNullOrEmpty() -> {
                        // gift with title
                        preloadFile(giftEvent.titledBackground!!) { _, code -> if (code == 0) block(giftEvent, 0) }
                    }
                    !giftEvent.broadcastBackground.isNullOrEmpty() -> {
                        // gift with no  title
                        preloadFile(giftEvent.broadcastBackground!!) { _, code -> if (code == 0) block(giftEvent, 0) }
                    }
                    else -> {
                        block(giftEvent, 0)
                    }
                }
            }

            2 -> {
                when {
                    // The literal showDeepLink is handled like an empty URL, so the event proceeds
                    // without fetching anything.
                    giftEvent.noticeUrl.isNullOrEmpty() ||
                        TextUtils.equals(giftEvent.noticeUrl, "showDeepLink") -> {
                        block(giftEvent, 0)
                    }
                    else -> {
                        preloadFile(giftEvent.noticeUrl!!) { _, code -> if (code == 0) block(giftEvent, 0) }
                    }
                }
            }

            else -> {
                block(giftEvent, 0)
            }
        }
    }

    /**
     * Preloads the file at [imageUrl] with Glide; [block] gets 0 on success and -1 on failure.
     */
    fun preloadFile(imageUrl: String, block: (String, Int) -> Unit) {

        // NameHolder wraps the URL as the Glide model. asFile with preload downloads the data into
        // Glide's cache without any view target.
        Glide.with(context)
            .asFile()
            .load(NameHolder(imageUrl))
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                    Log.d("GiftPreDownloadPlugin", "onLoadFailed : $imageUrl")
                    block(imageUrl, -1)
                    ReportBuilder().apply {
                        eventName("preDownload_audio_room")
                        actionParam(imageUrl)
                        refer("voice_room")
                        extra("-1")
                    }.send()
                    // Returning true marks the result as handled, so Glide does not also notify
                    // the target.
                    return true
                }

                override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    Log.d("GiftPreDownloadPlugin", "onResourceReady : $imageUrl")
                    block(imageUrl, 0)
                    return true
                }
            }).preload()
    }
}
