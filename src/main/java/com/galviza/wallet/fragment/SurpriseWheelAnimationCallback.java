/*
 * Reacts to playback events of an SVGA animation for SurpriseRechargeWheelDialog. Each repeat and
 * the finish are logged at debug level, and only when playback finishes does it call the dialog's
 * showEnterView.
 */
package com.galviza.wallet.fragment;

import com.tencent.mars.xlog.Log;

import com.opensource.svgaplayer.SVGACallback;

public final class SurpriseWheelAnimationCallback implements SVGACallback {
    public final SurpriseRechargeWheelDialog dialog;

    public SurpriseWheelAnimationCallback(SurpriseRechargeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public final void onRepeat() {
        Log.d("motao", "svgaEnter onRepeat");
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public final void onFinished() {
        Log.d("motao", "svgaEnter onFinished");
        this.dialog.showEnterView();
    }
}
