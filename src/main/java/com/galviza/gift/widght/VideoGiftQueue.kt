/*
 * Plays gifts one at a time in rank order. enqueue logs a gift and posts it to a private
 * HandlerThread, where handleMessage filters repeated combo gifts and addWithLimit applies per-id
 * limits before putting it into priorityQueue. A single IO coroutine takes the top gift, waits for
 * the one-slot pendingQueue to free, then calls the matching callback on the main thread. Video
 * and SVGA gifts get a delayed message that calls endCallBack and frees the slot; the lifecycle's
 * onDestroy stops both the coroutine and the thread.
 */
package com.galviza.gift.widght

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.service.GiftEvent
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * Manage playing different type of gift.
 * */
class VideoGiftQueue(
    val lifecycleOwner: LifecycleOwner,
    val onShowVideo: (Any?) -> Any?,
    val onShowSvga: (Any?, Any?) -> Any?,
    val onShowImage: (Any?) -> Any?,
    val onShowSurpriseBox: (Any?) -> Any?,
    val endCallBack: (Any?) -> Any?,
) : Handler.Callback {

    /**
     * Capacity 1 serialises playback: the loop's put blocks while a gift is held here, and only
     * removing that gift lets the next one start.
     */
    val pendingQueue = ArrayBlockingQueue<GiftEvent>(1)
    /**
     * Filled on the handler thread and drained by the IO loop, so it must be a thread-safe queue;
     * GiftRankComparator sets the order.
     */
    val priorityQueue: PriorityBlockingQueue<GiftEvent> =
        PriorityBlockingQueue(12, GiftRankComparator(GiftRankComparatorFunction()))

    var currentGift: GiftEvent? = null
    var startMp4Job: Job? = null

    val handlerThread: HandlerThread = HandlerThread("VideoGiftQueue").apply { start() }

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                startMp4Job?.cancel()
                // quitSafely still runs messages that are already due but drops delayed ones, so
                // pending end messages are never delivered.
                handlerThread.quitSafely()
            }
        })
    }

    /**
     * Declared after handlerThread is started because it binds to that thread's looper.
     */
    val handler: Handler = Handler(handlerThread.looper, this)

    private fun startMp4JobIfNot() {
        // Started lazily by the first enqueue; later calls reuse the same loop.
        if (startMp4Job != null) return
        startMp4Job =
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                while (true) {
                    // Blocks until a gift is queued; runInterruptible lets cancelling the job
                    // interrupt the wait.
                    val first = runInterruptible { priorityQueue.take() }
                    currentGift = first
                    // capacity 1: waits here until the previous gift has finished playing
                    runInterruptible { pendingQueue.put(first) }
                    val videoUrl = first.giftInfo?.videoUrl
                    val svgaUrl = first.giftInfo?.svgaUrl

                    withContext(Dispatchers.Main) {
                        if (first.giftType == 2) {
                            onShowImage.invoke(first)
                        } else if (first.isOpenSurpriseBoxGiftResult) {
                            onShowSurpriseBox.invoke(first)
                        } else if (!videoUrl.isNullOrEmpty()) {
                            onShowVideo.invoke(videoUrl)
                            // A 30000 ms timeout, not a playback signal: message 1 ends this gift
                            // after 30 seconds.
                            handler.sendMessageDelayed(
                                handler.obtainMessage(
                                    1,
                                    first
                                ), 30000
                            )
                        } else if (!svgaUrl.isNullOrEmpty()) {
                            onShowSvga.invoke(svgaUrl, first)
                            handler.sendMessageDelayed(
                                handler.obtainMessage(
                                    1,
                                    first
                                ), 30000
                            )
                        } else {
                            // Nothing to show, so the slot is freed at once and the loop moves on.
                            pendingQueue.remove(first)
                        }
                    }
                }
            }
    }

    /**
     * Drops every queued gift whose type equals id; a gift already taken by the loop is not
     * affected.
     */
    fun removeGiftsById(id: Int?) {
        val iterator = priorityQueue.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type == id) {
                iterator.remove()
            }
        }
    }

    fun enqueue(giftEvent: GiftEvent) {

        var videoUrl = giftEvent.giftInfo?.videoUrl ?: ""
        var id = giftEvent.getId() ?: ""
        var giftType = giftEvent.giftType.toString()
        var svgaUrl = giftEvent.giftInfo?.svgaUrl ?: ""
        var userCarUrl = giftEvent.userCarUrl ?: ""
        var imgUrl = giftEvent.giftInfo?.imgUrl ?: ""
        DebugLogReporter.reportOnlineDebugLog(
            "VideoGiftQueue_enQueue",
            videoUrl,
            "VideoGiftQueue",
            id,
            giftType,
            svgaUrl,
            userCarUrl,
            imgUrl
        )

        handler.sendMessage(handler.obtainMessage(2, giftEvent))
        startMp4JobIfNot()
    }

    val seenUrls: HashSet<String> = hashSetOf()

    init {
        HashMap<Any, Any>()
    }

    fun addWithLimit(giftEvent: GiftEvent) {

        if (giftEvent.isFromCurrentUser())
            // Gifts sent by the current user get this fixed high priority before ranking.
            giftEvent.videoPlayPriority = Int.MAX_VALUE - 1000

        if (giftEvent.isOpenSurpriseBoxGiftResult) {
            priorityQueue.put(giftEvent);
            return
        }
        //入场去重
        var count = 0
        if (giftEvent.deduplicateLimit > 0) {
            if (priorityQueue.isNotEmpty()) {
                priorityQueue.forEach {
                    if (it.getId() == giftEvent.getId()) {
                        count++
                    }
                }
            }
            // Example: limit 2 and two queued gifts with this id, received at 5 and 9. The one at
            // 5 is removed, leaving 9 and the new gift. Only one gift is removed per call.
            if (count >= giftEvent.deduplicateLimit) {

                val oldest = priorityQueue.filter { it.getId() == giftEvent.getId() }
                    .minByOrNull { it.receiveTime }
                priorityQueue.remove(oldest)
            }
        }
        priorityQueue.put(giftEvent)
    }

    override fun handleMessage(msg: Message): Boolean {
        var gift = msg.obj as GiftEvent
        when (msg.what) {
            // a new gift to be queued
            2 -> {
                val videoUrl = gift.giftInfo?.videoUrl
                if (videoUrl.isNullOrEmpty()) {
                    val svgaUrl = gift.giftInfo?.svgaUrl
                    if (svgaUrl.isNullOrEmpty()) {
                        // A gift with neither URL is deduplicated by comboId unless giftType is 2:
                        // only the first gift of each comboId is queued, and nothing in this class
                        // clears seenUrls.
                        if (!gift.comboId.isNullOrEmpty() && gift.giftType != 2) {
                            val key = gift.comboId!!
                            if (seenUrls.add(key)) {
                                addWithLimit(gift)
                            }
                        } else {
                            addWithLimit(gift)
                        }
                    } else {
                        addWithLimit(gift)
                    }
                } else {
                    addWithLimit(gift)
                }
            }

            // the gift has finished playing
            1 -> {
                endCallBack.invoke(gift)
                pendingQueue.remove(gift)
            }
        }
        return true
    }
}
