/*
 * Sends log-upload stage events through ReportBuilder under the name log_upload_event, each tagged
 * with a text extra. On first use it also subscribes to InviteLogUploadEvent from RxBus on the
 * main thread and passes each event to an InviteLogUploadHandler. Errors from that subscription
 * are only printed.
 */
package com.galviza.audiolive.utils

import com.tencent.trtcvoiceroom.model.impl.event.InviteLogUploadEvent
import com.galviza.audiolive.common.report.ReportBuilder
import app.util2.RxBus

object LogUploadReporter {
    const val reportSeq = 0
    init {
        val disposables = io.reactivex.disposables.CompositeDisposable()
        val events = RxBus.Holder.instance.toFlowable(InviteLogUploadEvent::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val handler = InviteLogUploadHandler()
        disposables.add(events.subscribe({ handler.invoke(it) }, { it.printStackTrace() }))
    }

    @JvmStatic
    fun report(extra: String) {
        ReportBuilder().eventName("log_upload_event").let {
            it.extra(extra).send(true)
        }
    }
}
