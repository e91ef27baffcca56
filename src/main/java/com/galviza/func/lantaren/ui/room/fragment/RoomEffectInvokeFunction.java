/*
 * Adapts two RoomEffectFragment methods to Function1: selector 0 delivers a photo access result,
 * any other selector delivers a ScoreBoardInfo for the scoreboard icon, and both return Unit.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import com.galviza.audiolive.common.data.ScoreBoardInfo;

import kotlin.jvm.functions.Function1;

public final class RoomEffectInvokeFunction implements Function1 {
    public final int selector;
    public final RoomEffectFragment fragment;

    public RoomEffectInvokeFunction(RoomEffectFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                // Unboxing here means a null argument throws NullPointerException before the
                // fragment is reached.
                boolean granted = (Boolean) o;
                fragment.onPhotoAccessResult(granted);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.updateScoreboardIcon((ScoreBoardInfo) o);
                return kotlin.Unit.INSTANCE;
        }
    }
}
