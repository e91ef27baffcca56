/*
 * Adapts two RoomMusicFragment static handlers to a Kotlin one-argument function, selected by
 * caseIndex. Unlike the other callbacks here, invoke returns whatever the chosen handler returns
 * rather than Unit.
 */
package com.galviza.func.lantaren.ui.room.music;

import kotlin.jvm.functions.Function1;

/* Shared callback for RoomMusicFragment; caseIndex picks which handler runs. */
public final class RoomMusicResultCallback implements Function1 {

    public final int caseIndex;

    public final RoomMusicFragment fragment;

    public RoomMusicResultCallback(RoomMusicFragment roomMusicFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = roomMusicFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                RoomMusicFragment roomMusicFragment = this.fragment;
                // Case 0 casts the input to Boolean and every other index casts it to Integer, so
                // a value of the wrong type throws ClassCastException.
                return RoomMusicFragment.onLikeStateChanged(roomMusicFragment, (Boolean) obj);
            default:
                Integer num = (Integer) obj;
                RoomMusicFragment roomMusicFragment2 = this.fragment;
                return RoomMusicFragment.onVisibilityStateChanged(roomMusicFragment2, num);
        }
    }
}
