/*
 * Single-argument function that stands in for seven LantaRenActivity callbacks. The type set at
 * construction selects which static handler receives the argument, and that handler's return value
 * is handed back to the caller.
 */
package com.galviza.func.lantaren.ui.room;

import java.util.List;

import event.TipEvent;

import kotlin.jvm.functions.Function1;

import match.MatchState;

public final class LantaRenFunctionCallback implements Function1 {
    public final int type;
    public final LantaRenActivity activity;

    public LantaRenFunctionCallback(LantaRenActivity lantaRenActivity, int type) {
        this.type = type;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LantaRenActivity lantaRenActivity = this.activity;
        // Each case casts the argument to the class its handler expects (MatchState, Boolean, List
        // or TipEvent), so a mismatched argument throws ClassCastException. Case 1 passes it
        // uncast, and any value above 5 or below 0 reaches onToggleChanged.
        switch (this.type) {
            case 0:
                return LantaRenActivity.onMatchStateChanged(lantaRenActivity, (MatchState) obj);
            case 1:
                return LantaRenActivity.switchLanguageView$lambda$139(lantaRenActivity, obj);
            case 2:
                return LantaRenActivity.switchLanguageView$lambda$140(lantaRenActivity, (Boolean) obj);
            case 3:
                return LantaRenActivity.switchLanguageView$lambda$141(lantaRenActivity, (List) obj);
            case 4:
                return LantaRenActivity.switchLanguageView$lambda$142(lantaRenActivity, (List) obj);
            case 5:
                return LantaRenActivity.switchLanguageView$lambda$165(lantaRenActivity, (TipEvent) obj);
            default:
                return LantaRenActivity.onToggleChanged(lantaRenActivity, (Boolean) obj);
        }
    }
}
