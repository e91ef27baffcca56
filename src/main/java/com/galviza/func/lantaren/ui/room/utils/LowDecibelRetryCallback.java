/*
 * Kotlin callback for a loaded SVGA animation that schedules GiftBubbleHelper.playGiftCarousel. A
 * null entity runs it right away; otherwise it is posted on the helper's svgaEffect view once the
 * animation's length has passed.
 */
package com.galviza.func.lantaren.ui.room.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.opensource.svgaplayer.SVGAVideoEntity;

public final class LowDecibelRetryCallback implements Function1<SVGAVideoEntity, Unit> {

    public final GiftBubbleHelper helper;

    public LowDecibelRetryCallback(GiftBubbleHelper giftBubbleHelper) {
        this.helper = giftBubbleHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SVGAVideoEntity svgaVideoItem) {
        GiftBubbleHelper giftBubbleHelper = this.helper;
        try {
            if (svgaVideoItem != null) {
                // Animation length in ms (frames * 1000 / fps) plus a small margin
                int delayMillis = svgaVideoItem.getFrames() * 1000 / svgaVideoItem.getFps() + 10;
                // The delay uses integer maths: 50 frames at 24 fps gives 50000 / 24 = 2083, plus
                // 10 = 2093 ms. An fps of 0 throws ArithmeticException, which the catch below
                // swallows, so nothing is scheduled.
                giftBubbleHelper.getBinding().svgaEffect.postDelayed(() -> GiftBubbleHelper.playGiftCarousel(giftBubbleHelper), delayMillis);
            } else {
                GiftBubbleHelper.playGiftCarousel(giftBubbleHelper);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
