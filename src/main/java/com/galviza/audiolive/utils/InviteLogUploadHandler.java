/*
 * Handles an InviteLogUploadEvent passed as a Kotlin one-argument function. It first reports a
 * line naming the sender, the event type and whether the sender's UID is in
 * ExcludedRoomIds.excludedRoomIds. Only when it is listed does the type string choose an upload:
 * "1" starts the forced app log check-and-upload behind the shared AppLogUploader.uploading flag,
 * while "2" and "3" call TxSdkLogUploadHelper.uploadLog.
 */
package com.galviza.audiolive.utils;

import android.os.Handler;

import com.tencent.mars.xlog.Log;
import com.tencent.trtcvoiceroom.model.impl.event.InviteLogUploadEvent;
import com.galviza.audiolive.common.config.ExcludedRoomIds;
import com.galviza.audiolive.common.log.TxSdkLogUploadHelper;
import com.galviza.audiolive.common.utils.ToastUtils2;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class InviteLogUploadHandler implements Function1 {
    @Override
    public final Object invoke(Object arg0) {
        InviteLogUploadEvent event = (InviteLogUploadEvent) arg0;
        List<String> trustedUids = ExcludedRoomIds.excludedRoomIds;
        // A null list counts as not listed, so nothing is uploaded.
        boolean trust = trustedUids != null && trustedUids.contains(event.getFromUid());
        String fromUid = event.getFromUid();
        String type = event.getType();
        Handler handler = ToastUtils2.toastHandler;
        int reportSeq = LogUploadReporter.reportSeq;
        LogUploadReporter.report("receive_log_event_from=" + fromUid + "_type=" + type + "_isTrust=" + trust);
        // Only a trusted sender may trigger a log upload
        if (trust) {
            // Constant-first equals makes a null type simply match no branch.
            if ("1".equals(event.getType())) {
                Log.e("LogFileUploadUtils", "checkAndUpload force=true isChecking=" + AppLogUploader.uploading);
                // The flag is set before launching, so a second type 1 event arriving while it is
                // still true is only logged. Nothing here clears it.
                if (!AppLogUploader.uploading) {
                    AppLogUploader.uploading = true;
                    CheckAndUploadLogsKt.launchCheckAndUploadLogs(true);
                }
            } else if ("2".equals(event.getType()) || "3".equals(event.getType())) {
                TxSdkLogUploadHelper.INSTANCE.uploadLog();
            }
        }

        return Unit.INSTANCE;
    }
}
