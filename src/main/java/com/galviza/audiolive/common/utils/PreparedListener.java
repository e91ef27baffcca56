/*
 * MediaPlayer prepared-listener that starts VoicePlayer's current player when VoicePlayer reports
 * active, then runs the supplied action.
 */
package com.galviza.audiolive.common.utils;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Function0 onPreparedAction;

    public PreparedListener(Function0 onPreparedAction) {
        this.onPreparedAction = onPreparedAction;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        Function0 action = this.onPreparedAction;
        try {
            // Uses the player held by VoicePlayer, not the one passed in; an Exception from start
            // skips the action.
            if (VoicePlayer.INSTANCE.getActive()) {
                MediaPlayer mediaPlayer = VoicePlayer.INSTANCE.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
            action.invoke();
        } catch (Exception ignored) {
        }
    }
}
