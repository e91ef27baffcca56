/*
 * Adapts two RoomEffectFragment handlers to a Kotlin one-argument function. caseIndex 0 treats the
 * input as a Boolean permission result, and any other index treats it as the RoomInfo used to
 * update visibility. Both branches return Unit.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import com.galviza.func.lantaren.data.RoomInfo;

import kotlin.jvm.functions.Function1;

/* Shared callback for RoomEffectFragment; caseIndex picks which fragment handler runs. */
public final class RoomEffectFragmentAction implements Function1 {

    public final int caseIndex;

    public final RoomEffectFragment fragment;

    /**
     * The index is fixed here, so one instance always runs the same branch.
     */
    public RoomEffectFragmentAction(RoomEffectFragment roomEffectFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = roomEffectFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing means a null input in this case throws NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                RoomEffectFragment roomEffectFragment = this.fragment;
                roomEffectFragment.onLegacyPermissionResult(booleanValue);
                return kotlin.Unit.INSTANCE;
            default:
                RoomInfo roomInfo = (RoomInfo) obj;
                RoomEffectFragment roomEffectFragment2 = this.fragment;
                roomEffectFragment2.updateIntegratorVisibility(roomInfo);
                return kotlin.Unit.INSTANCE;
        }
    }
}
