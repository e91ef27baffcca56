/*
 * Queues gift events and feeds a bounded on-screen list, merging a gift into a matching combo that
 * is already shown, being admitted or waiting. New gifts go as what-2 messages to a handler on its
 * own thread, which merges them or puts them into a priority waiting queue. A coroutine on the IO
 * dispatcher takes from that queue, blocks until the display queue has room, publishes the list
 * and schedules a what-1 message that retires the gift after its animation duration. On ON_DESTROY
 * the thread quits, the job is cancelled and a priority -1 event is put so a blocked take returns.
 */
package com.galviza.gift.widght

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melnorix.user.badges.BadgeActionFunction
import com.galviza.audiolive.common.service.GiftEvent
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftQueue(
    private val queueType: Int,
    private val lifecycleOwner: LifecycleOwner,
    maxMessage: Int,
    private val onListChange: (List<GiftEvent>, () -> Unit) -> Unit,
) : Handler.Callback {
    private val waitingQueue = PriorityBlockingQueue<GiftEvent>()
    /**
     * put blocks while maxMessage gifts are shown, which holds back the coroutine until a what-1
     * message frees a slot.
     */
    private val displayQueue = ArrayBlockingQueue<GiftEvent>(maxMessage)
    /**
     * Holds the gift taken but still blocked on displayQueue.put, so the handler thread can merge
     * a combo into it; volatile because it is written on the IO thread and read on the handler
     * thread.
     */
    @Volatile
    private var currentGift: GiftEvent? = null
    /**
     * Only touched on the handler thread; each entry carries the time it left the screen, used by
     * the 1002 re-show rule.
     */
    private val shownList = mutableListOf<GiftEvent>()
    private val handlerThread = HandlerThread("gift")

    init {
        handlerThread.start()
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                handlerThread.quitSafely()
                job?.cancel()
                waitingQueue.put(GiftEvent(priority = -1))
                displayQueue.clear()
            }
        })
    }

    /**
     * Declared after the init block so the thread is already started; getLooper waits until the
     * looper exists.
     */
    val handler = Handler(handlerThread.looper, this)

    /**
     * A null id clears the whole waiting queue; otherwise waiting entries whose viewType equals
     * the value are dropped, while shown and pending gifts stay.
     */
    fun removeByGiftId(giftId: Int?) {
        if (giftId == null) {
            waitingQueue.clear()
            return
        }
        val iterator = waitingQueue.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().viewType == giftId) {
                iterator.remove()
            }
        }
    }

    fun enqueueGift(giftEvent: GiftEvent) {
        // Merges change number and priority in place, so they act on this copy and not on the
        // caller's instance.
        handler.sendMessage(handler.obtainMessage(2, giftEvent.copy()))
        if (job == null) {
            job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                while (true) {
                    if (coroutineContext[Job]?.isActive != false) {
                        val top = waitingQueue.take()
                        // Checked again after take, because the destroy sentinel wakes take only
                        // after the job is cancelled.
                        if (coroutineContext[Job]?.isActive == false) {
                            return@launch
                        }
                        currentGift = top
                        displayQueue.put(top)
                        currentGift = null
                        // The gift leaves the screen animationDuration ms after admission unless a
                        // combo resets the timer.
                        handler.sendMessageDelayed(
                            handler.obtainMessage(1, top),
                            top.animationDuration.toLong()
                        )
                        onListChange.invoke(
                            displayQueue.toTypedArray().toList()
                        ) {}
                    } else {
                        return@launch
                    }
                }
            }
        }
    }

    private var job: Job? = null

    // what 1: a displayed gift has expired; what 2: a new gift arrives
    override fun handleMessage(msg: Message): Boolean {
        val el = msg.obj as GiftEvent
        when (msg.what) {
            1 -> {
                displayQueue.remove(el)
                el.removeTime = System.currentTimeMillis()
                shownList.add(el)
                onListChange.invoke(displayQueue.toTypedArray().toList()) {}
            }

            2 -> {
                val gift = el

                val id = gift.giftInfo?.giftId
                var success = false
                // Type 2 gifts skip every merge and are always queued separately.
                if (gift.giftType == 2) {
                    waitingQueue.put(gift)
                    return true
                }

                val displayed = displayQueue.toTypedArray()
                // Example: shown entry at 5 and incoming comboNumber 8 publishes 8; incoming 3
                // keeps 5. The old expiry is dropped and a fresh one is set 4000 ms out.
                displayed.firstOrNull { it.isSameCombo(gift) }?.apply {
                    success = true
                    run {
                        handler.removeMessages(1, this)
                        val maxNumber = gift.comboNumber.coerceAtLeast(number)
                        // Only the published list carries the new number; the queued entry gets it
                        // from the callback once the list is committed.
                        val newList = displayed.map {
                            if (it == this) {
                                it.copy(
                                    number = maxNumber
                                )
                            } else {
                                it
                            }
                        }
                        onListChange.invoke(
                            newList,
                            BadgeActionFunction(maxNumber, 2, this)
                        )
                        handler.sendMessageDelayed(
                            handler.obtainMessage(1, this),
                            4000
                        )
                    }
                    return true
                }

                // Merges into the gift the coroutine is waiting to admit, raising its number in
                // place.
                currentGift?.apply {
                    if (isSameCombo(gift)) {
                        number = number.coerceAtLeast(gift.comboNumber)
                        success = true
                    }
                }

                if (success) {
                    return true
                }


                // Raising number in place leaves the entry's queue position unchanged, since only
                // priority is changed elsewhere.
                waitingQueue.firstOrNull { it.isSameCombo(gift) }
                    ?.apply {
                        number = number.coerceAtLeast(gift.comboNumber)
                        success = true
                    }

                if (success) {
                    return true
                }
                // Example: an equal gift removed at 10000 ms and re-sent at 11500 ms is merged
                // with numbers summed and queued at priority 9999; at 12500 ms it is queued as
                // new. The old entry leaves shownList either way.
                if (queueType == 1002) {
                    // A gift shown again within 2s is merged into the earlier one and re-queued first
                    shownList.find { it == gift }?.apply {
                        shownList.remove(this)
                        if (System.currentTimeMillis() - removeTime < 2000) {
                            number += gift.number
                            priority = 9999
                            waitingQueue.put(this)
                            return true
                        }
                    }
                }
                waitingQueue.put(gift)
            }
        }
        return true
    }

}
