/*
 * No-argument function that calls one of two static MusicListActivity handlers, picked by type,
 * and returns that handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class MusicListCallback implements Function0 {
    public final int type;
    public final MusicListActivity activity;

    public MusicListCallback(MusicListActivity musicListActivity, int type) {
        this.type = type;
        this.activity = musicListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MusicListActivity musicListActivity = this.activity;
        // Only 0 selects the recycler view handler; all other values reach the lifecycle handler.
        switch (this.type) {
            case 0:
                return MusicListActivity.initRecyclerView$lambda$76(musicListActivity);
            default:
                return MusicListActivity.registerLifecycle$lambda$93(musicListActivity);
        }
    }
}
