/*
 * Either stores and schedules a transport event or handles a chat message send result, depending
 * on which interface calls it. execute persists the event for its target in the scheduler's store,
 * then asks the work scheduler to schedule that target with the value 1. onCallback adds a
 * successful message to the room list and tells an optional listener about the success. On failure
 * it shows a toast and passes the error message to the listener.
 */
package com.galviza.func.lantaren.ui.utils

import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import runner.TaskRunner
import scheduling.EventScheduler
import sync.SyncGuard
import tools.TaskExecutors
import transport.TransportEvent
import transport.TransportTarget

class MessageSendCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : TRTCVoiceRoomCallback.ActionCallback, SyncGuard.GuardedWork<Any?> {

    /**
     * The fields must hold an EventScheduler, a TransportTarget and a TransportEvent here, or the
     * casts fail.
     */
    override fun execute(): Any? {
        val scheduler = first as EventScheduler
        val target = second as TransportTarget
        val event = third as TransportEvent
        // The event is stored before work is scheduled, so the scheduled run can find it in the
        // store.
        scheduler.eventStore.persist(target, event)
        scheduler.workScheduler.schedule(target, 1)
        return null
    }

    override fun onCallback(i: Int, msg: String) {
        val lantaRenViewModel = first as LantaRenViewModel
        val customRoomMessage = second as CustomRoomMessage
        val listener = third as OnCallClickListener.Listener?
        if (i == 6014) {
            val executor = TaskExecutors.executor
            TaskRunner.execute(TaskExecutors.RecoveryTask)
        }
        if (i == 0) {
            lantaRenViewModel.addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_successfully)
            val toastHandler = ToastUtils2.toastHandler
            // The listener is optional; when it is null, success only updates the list and failure
            // only shows the toast.
            if (listener != null) {
                listener.onSuccess()
                return
            }
            return
        }
        ToastUtils2.showToastText(FwApp.instance.getString(R.string.trtcvoiceroom_toast_sent_message_failure, i, msg))
        if (listener != null) {
            listener.onError(msg)
        }
    }
}
