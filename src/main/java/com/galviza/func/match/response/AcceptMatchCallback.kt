/*
 * Handles the outcome of the IM step after a match call is accepted. On success it sends an
 * auto-accept report and then posts a local call notification built from callData. On error code
 * 8010 it sends an offline accept message through CallUtils, and if that send succeeds it runs the
 * same success path. Any other error, or a failed offline send, shows the match-expired toast.
 */
package com.galviza.func.match.response

import com.galviza.audiolive.common.report.ReportBuilder
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.match.utils.CallUtils

class AcceptMatchCallback(
    private val callData: CallMaterData,
    private val event: C2cCallEvent2?
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        // 8010 is the only code that is retried. event must be non-null on this path, because
        // event!! throws otherwise.
        if (code == 8010) {
            CallUtils.sendAcceptOfflineCall(
                callData.userId,
                event!!.id,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onError(code: Int, desc: String) {
                        ToastUtils2.showToastRes(R.string.match_has_expired)
                    }

                    override fun onSuccess(message: V2TIMMessage?) {
                        // The qualified this reaches the outer no-argument onSuccess instead of
                        // this anonymous object's onSuccess(message).
                        this@AcceptMatchCallback.onSuccess()
                    }

                })
        } else {
            ToastUtils2.showToastRes(R.string.match_has_expired)
        }
    }

    override fun onSuccess() {
        ReportBuilder().eventName("voice_called_dialog_result")
            .itemId(callData.recordId)
            .label(callData.label)
            .refer(callData.refer)
            .extra("autoaccept")
            .extra2(callData.userId)
            .extra3(callData.extra3)
            .extra4(callData.localMatchId)
            .send(true)

        // The last argument falls back to the current time in milliseconds when localMatchId is
        // null or not numeric. For example, "abc" gives System.currentTimeMillis(), while "12345"
        // gives 12345L.
        CallUtils.sendCallNotification(
            FwApp.getContext(),
            callData.roomId,
            callData.recordId,
            callData.userId,
            "match",
            false,
            false,
            callData.refer,
            callData.extra3,
            callData.label,
            callData.localMatchId?.toLongOrNull() ?: System.currentTimeMillis()
        )
    }

}
