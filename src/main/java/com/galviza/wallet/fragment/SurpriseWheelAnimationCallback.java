package com.galviza.wallet.fragment;

import com.tencent.mars.xlog.Log;

import svga2.GuidanceCallback;

/**
 * Animation callback for a SurpriseRechargeWheelDialog.
 */
public final class SurpriseWheelAnimationCallback implements GuidanceCallback {
    public final SurpriseRechargeWheelDialog dialog;

    public SurpriseWheelAnimationCallback(SurpriseRechargeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override // svga2.GuidanceCallback
    public final void onRepeat() {
        Log.d("motao", "svgaEnter onRepeat");
    }

    @Override // svga2.GuidanceCallback
    public final void onFinished() {
        // The enter view appears only when the animation finishes. Repeats just log.
        Log.d("motao", "svgaEnter onFinished");
        this.dialog.showEnterView();
    }
}
