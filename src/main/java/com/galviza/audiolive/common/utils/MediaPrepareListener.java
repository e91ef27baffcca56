package com.galviza.audiolive.common.utils;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

/**
 * mode decides how target is cast. 0 means an AudioPlayer, and any other value a prepared listener. A target
 * of the wrong type throws ClassCastException.
 */
public final class MediaPrepareListener implements MediaPlayer.OnPreparedListener {

    public final int mode;

    public final Object target;

    public MediaPrepareListener(@NonNull Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0: {
                AudioPlayer audioPlayer = (AudioPlayer) target;
                // prepared is set first, because start() does nothing while prepared is false.
                audioPlayer.prepared = true;
                if (audioPlayer.startWhenPrepared) {
                    audioPlayer.start(false);
                }
                break;
            }
            default: {
                // The alpha player's own system player is not in the build (its controller is a
                // stand-in), so other modes forward to a prepared listener target.
                ((MediaPlayer.OnPreparedListener) target).onPrepared(mediaPlayer);
            }
        }
    }
}
