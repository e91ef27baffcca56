/*
 * Kotlin callback for a loaded SVGA animation that runs GiftBubbleHelper.showGiftSvg. A null
 * entity runs it at once; otherwise it is posted to the helper's svgaEffect view after the
 * animation's length.
 */
package com.galviza.func.lantaren.ui.room.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.opensource.svgaplayer.SVGAVideoEntity;

public final class LowDecibelStartCallback implements Function1<SVGAVideoEntity, Unit> {

    public final GiftBubbleHelper helper;

    public LowDecibelStartCallback(GiftBubbleHelper giftBubbleHelper) {
        this.helper = giftBubbleHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SVGAVideoEntity svgaVideoItem) {
        GiftBubbleHelper giftBubbleHelper = this.helper;
        try {
            if (svgaVideoItem != null) {
                // Animation length in ms (frames * 1000 / fps) plus a small margin
                int delayMillis = svgaVideoItem.getFrames() * 1000 / svgaVideoItem.getFps() + 10;
                // For example, 48 frames at 24 fps delays 2010 ms. An fps of 0 throws before
                // posting, and the catch drops it, so nothing runs.
                giftBubbleHelper.getBinding().svgaEffect.postDelayed(giftBubbleHelper::showGiftSvg, delayMillis);
            } else {
                giftBubbleHelper.showGiftSvg();
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
