/*
 * Combines an extractor factory, a remote-config fetch continuation, analytics event forwarding
 * and a voice-room send callback in one class t_2. `kind` only selects among the analytics events,
 * while `target` and `payload` are cast to whatever each method needs.
 */
package androidx.media3.exoplayer.analytics

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import app.util2.RxBus
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import scheduler.TaskScheduler
import u4.b_2

class t_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : ListenerSet.Event<Any?>, ExtractorsFactory, TRTCVoiceRoomCallback.ActionCallback, b_2 {
    override fun createExtractors(): Array<Extractor?> {
        return DefaultMediaSourceFactory.a(target as DefaultSubtitleParserFactory, payload as Format)
    }

    /**
     * On success, the time from the `payload` date and a status of -1 are written through the
     * metadata's editor while holding the lock on `metadata.b`. The task is returned unchanged in
     * every case, so the chain keeps its result.
     */
    override fun c(task: u4.h): Any? {
        val fetchHandler = target as ConfigFetchHandler
        val date = payload as Date
        if (task.m()) {
            val metadata = fetchHandler.g
            synchronized(metadata.b) { metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply() }
            return task
        }
        // A failed task that carries no exception is passed on without touching the metadata. A
        // throttling exception calls `g()`, and any other exception calls `f()`.
        val e = task.h() ?: return task
        if (e is FirebaseRemoteConfigFetchThrottledException) {
            fetchHandler.g.g()
        } else {
            fetchHandler.g.f()
        }
        return task
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String?, List<String?>?>): Array<Extractor?> {
        return androidx.media3.extractor.c.a(this, uri, responseHeaders)
    }

    /**
     * Kind 0 forwards a String, kind 1 forwards decoder counters, and any other kind forwards
     * media load data to each listener.
     */
    override fun invoke(`object`: Any?) {
        when (kind) {
            0 -> DefaultAnalyticsCollector.q0(target as AnalyticsListener.EventTime, payload as String, `object` as AnalyticsListener)
            1 -> DefaultAnalyticsCollector.X(target as AnalyticsListener.EventTime, payload as DecoderCounters, `object` as AnalyticsListener)
            else -> DefaultAnalyticsCollector.b(target as AnalyticsListener.EventTime, payload as MediaLoadData, `object` as AnalyticsListener)
        }
    }

    override fun onCallback(i: Int, msg: String) {
        val viewModel = target as LantaRenViewModel
        val message = payload as CustomRoomMessage
        // Code 6014 also submits the RxBus singleton to the task scheduler. Because it is not 0,
        // it still falls through to the failure toast.
        if (i == 6014) {
            val executor: ThreadPoolExecutor = RxBus.executor
            TaskScheduler.submit(RxBus.SingletonHolder.instance)
        }
        // Code 0 adds the message to the view model and shows a success toast. Every other code
        // shows the failure text built from the code and message.
        if (i == 0) {
            val msgEntity = MsgEntity.fromCustomRoomMessage(message)
            viewModel.addMsg(msgEntity)
            val str = FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_successfully)
            ToastUtils2.showToastText(str)
        } else {
            val str = FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_message_failure, i, msg)
            ToastUtils2.showToastText(str)
        }
    }
}
