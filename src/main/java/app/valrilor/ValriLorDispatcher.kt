/*
 * Hands ValriLor messages out one at a time. Models from the bus are queued in time order, and
 * each is posted as a ValriLorEvent while busy blocks the next one. The slot is freed by release()
 * in one of three ways: right away, after endTimeStamp minus systemTimeStamp for type go, or when
 * a ValriLorEventB arrives. release() then pulls the next message, so the queue drains through
 * this chain. Both subscriptions deliver on the main thread.
 */
package app.valrilor

import app.util2.RxBus
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEvent
import io.reactivex.internal.subscribers.LambdaSubscriber
import schedulers.MainThreadScheduler

/**
 * 大转盘事件分发器
 */
class ValriLorDispatcher {
    /**
     * True while a message holds the slot; it is changed only under the class lock.
     */
    var busy = false

    /** Changes each time a message takes the slot, so a delayed release only frees its own message. */
    private var releaseToken = 0

    @JvmField
    val queue: ValriLorQueue = ValriLorQueue()

    /**
     * Both subscribe methods assign this field, so it keeps whichever subscription was made last.
     */
    var subscription: LambdaSubscriber<*>? = null


    init {
        subscribeResultEvents()
        subscribeModelEvents()
    }

    fun release() {
        synchronized(ValriLorDispatcher::class.java) {
            if (busy) {
                busy = false
                processQueue()
            }
        }
    }

    fun enqueue(msg: ValriLorModel) {
        queue.queue.offer(msg)
        // Kept in time order, since next() drops a head older than the last one handed out.
        val ordered = queue.queue.sortedWith(ValriLorTimeComparator<ValriLorModel>())
        // sortedWith is stable, so messages with equal times keep their arrival order.
        queue.queue.clear()
        queue.queue.addAll(ordered)
        processQueue()
    }

    fun subscribeResultEvents() {
        // Each event frees the slot, whichever message it concerns.
        subscription = RxBus.Holder.INSTANCE.toResultableFlowable(ValriLorEventB::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({ release() }, { handleError() }) as LambdaSubscriber<*>
    }

    /** A failed result stream is subscribed again. */
    fun handleError() = subscribeResultEvents()

    fun subscribeModelEvents() {
        subscription = RxBus.Holder.INSTANCE.toResultableFlowable(ValriLorModelEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({ enqueue(it.model) }, { subscribeModelEvents() }) as LambdaSubscriber<*>
    }

    fun processQueue() {
        // The monitor is reentrant, so release() called from inside this block re-enters here and
        // handles the next message recursively.
        synchronized(ValriLorDispatcher::class.java) {
            if (busy) return
            busy = true
            releaseToken++
            val next = queue.next()
            if (next == null) {
                busy = false
                return
            }
            // messageType 0 bypasses the start and own-user checks below and is always posted.
            if (next.messageType == 0) {
                RxBus.Holder.INSTANCE.post(ValriLorEvent(next))
                if (next.type == "go") {
                    if (next.endTimeStamp - next.systemTimeStamp > 0) {
                        // Example: end 5000 and system 2000 schedule release after 3000. If a
                        // ValriLorEventB frees the slot first and another message takes it,
                        // releaseToken differs and this timer does nothing.
                        val token = releaseToken
                        ThreadHelper.postMainDelayed(next.endTimeStamp - next.systemTimeStamp) {
                            if (token == releaseToken) release()
                        }
                    } else {
                        release()
                    }
                } else {
                    release()
                }
                return
            }

            if (next.type == "start" && queue.queue.size > 0) {
                // 队列中还有后续消息时跳过 start
                busy = false
                processQueue()
                return
            }

            // 如果当前要启动的盘是自己的则跳过
            if (next.type == "go"
                && next.userId == UserInfoService.getUserInfo()?.userId
            ) {
                busy = false
                processQueue()
                return
            }

            RxBus.Holder.INSTANCE.post(ValriLorEvent(next))
            if (next.type == "go") {
                val token = releaseToken
                ThreadHelper.postMainDelayed(next.endTimeStamp - next.systemTimeStamp) {
                    if (token == releaseToken) release()
                }
            } else {
                release()
            }
        }
    }
}
