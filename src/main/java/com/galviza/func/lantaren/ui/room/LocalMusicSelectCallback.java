/*
 * No-argument function that calls one of two static LocalMusicSelectActivity handlers, picked by
 * type, and returns that handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class LocalMusicSelectCallback implements Function0 {
    public final int type;
    public final LocalMusicSelectActivity activity;

    public LocalMusicSelectCallback(LocalMusicSelectActivity localMusicSelectActivity, int type) {
        this.type = type;
        this.activity = localMusicSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LocalMusicSelectActivity localMusicSelectActivity = this.activity;
        // Only type 0 runs the scan task handler; any other type runs the music copy handler.
        switch (this.type) {
            case 0:
                return LocalMusicSelectActivity.runScanLocalMusicTask$lambda$83(localMusicSelectActivity);
            default:
                return LocalMusicSelectActivity.onMusicCopy$lambda$82(localMusicSelectActivity);
        }
    }
}
