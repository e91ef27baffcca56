package com.galviza.audiolive.common.match;

import android.os.Handler;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.galviza.audiolive.common.data.CallMaterData;
import com.galviza.audiolive.common.utils.ToastUtils2;

import kotlin.jvm.functions.Function3;

/**
 * IM send callback of a match call: a failed send marks the dial failed and tells the caller
 * with the IM error, a sent one tells the caller with the created call.
 */
public final class MatchCallSendCallback implements V2TIMCallback {
    public final Object callback;
    public final Object viewModel;
    public final Object callData;

    public MatchCallSendCallback(Object familyTransferCallback, Object matchCallViewModel, Object callMaterData) {
        this.callback = familyTransferCallback;
        this.viewModel = matchCallViewModel;
        this.callData = callMaterData;
    }

    @Override
    public void onError(int code, String desc) {
        MatchCallViewModel matchCallViewModel = (MatchCallViewModel) this.viewModel;
        matchCallViewModel.matchDialFail(((CallMaterData) this.callData).getRecordId());
        ((Function3) this.callback).invoke(Boolean.FALSE, "IM code=" + code + ", msg=" + desc, matchCallViewModel.getCreateCallRes());
    }

    @Override
    public void onSuccess() {
        ((Function3) this.callback).invoke(Boolean.TRUE, null, ((MatchCallViewModel) this.viewModel).getCreateCallRes());
    }
}
