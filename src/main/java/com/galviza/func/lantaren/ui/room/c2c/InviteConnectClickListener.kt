/*
 * Handles the accept tap on the floating invitation. It ignores fast repeat clicks, removes the
 * float, reports how long it was shown, then requests the microphone. With permission,
 * AcceptCallPermissionCallback accepts the signaling call, and on success
 * EnterC2cRoomPermissionCallback.onGranted runs with isMater true.
 */
package com.galviza.func.lantaren.ui.room.c2c

import common.FastClickChecker
import android.view.View
import com.tencent.imsdk.v2.V2TIMCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.PermissionRequest

class InviteConnectClickListener(val startTime: Long,
                                 val materData:CallMaterData,
                                 val event:C2cCallEvent) : View.OnClickListener {

    override fun onClick(v: View) {
        if (FastClickChecker.isFastClick()) return
        LantaRenC2cManager.removeFloatDialog()
        ReportBuilder().eventName("mate_invitation_connect").extra("${System.currentTimeMillis()-startTime}").extra1(materData.roomId).send()
        val callId = event.id
        val context = v.context
        // Once the invitation is accepted, the mate enters the 1v1 room with the caller.
        val acceptCallback = object : V2TIMCallback {
            override fun onSuccess() {
                // Missing room, record or user ids are passed as empty strings, not null.
                EnterC2cRoomPermissionCallback(context, materData.roomId.orEmpty(), materData.recordId.orEmpty(),
                    true, materData.userId.orEmpty()).onGranted(mutableListOf())
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils2.showToastMessage(desc)
            }
        }
        val request = PermissionRequest.create(*PermissionRequest.MICROPHONE)
        // A null event id ends onClick here, after the float is already removed and the connect
        // event reported, and no permission is requested.
        request.callback = AcceptCallPermissionCallback(callId ?: return, acceptCallback)
        request.request()
    }
}
