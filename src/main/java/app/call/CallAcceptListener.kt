/*
 * Handles the result of accepting an incoming call shown in the call-in view. On success it
 * reports the accept, marks the view as accepted, sends a call notification built from the view's
 * call data, and resets the call-in manager. Error code 8010 alone leads to an offline accept
 * message being sent, and if that send succeeds the same success path runs. Any other error, or a
 * failed send, shows the expired toast and resets the manager.
 */
package app.call

import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.view.CallInView

class CallAcceptListener(private val callView: CallInView) : V2TIMCallback {

    /**
     * Also reached from the offline send callback below, so both paths report and notify in the
     * same way.
     */
    override fun onSuccess() {
        callView.reportDialogResult("accept")
        callView.acceptSuccess = true
        // Call type 2 is sent as "match" and every other type as "im_voice". The last argument
        // parses localMatchId as a Long and falls back to the current time in milliseconds when it
        // is null or not numeric; for example "abc" gives the clock value.
        CallUtils.sendCallNotification(
            FwApp.getContext(),
            callView.callData?.roomId,
            callView.callData?.recordId,
            callView.callData?.userId,
            if (callView.callData?.type == 2) "match" else "im_voice",
            false,
            false,
            callView.callData?.refer,
            callView.callData?.extra3,
            callView.callData?.label,
            callView.callData?.localMatchId?.toLongOrNull() ?: System.currentTimeMillis()
        )
        // The reset runs after every read of callData in this method.
        CallInManager.reset()
    }

    override fun onError(code: Int, desc: String?) {
        // Only this code is retried through the offline send; every other code ends the call at
        // once.
        if (code == 8010) {
            CallUtils.sendAcceptOfflineCall(
                callView.callData?.userId,
                callView.c2cCallEvent?.id,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                        this@CallAcceptListener.onSuccess()
                    }

                    override fun onError(code: Int, desc: String) {
                        ToastUtils2.showToastRes(R.string.match_has_expired)
                        ReportBuilder()
                            .eventName("voice_called_accept_fail")
                            .itemId(callView.callData?.recordId)
                            .extra(callView.callData?.userId)
                            .extra2("code:${code}-msg:${desc}")
                            .send()
                        CallInManager.reset()
                    }

                    override fun onProgress(progress: Int) {
                    }

                })
        } else {
            ToastUtils2.showToastRes(R.string.match_has_expired)
            CallInManager.reset()
        }
    }
}
