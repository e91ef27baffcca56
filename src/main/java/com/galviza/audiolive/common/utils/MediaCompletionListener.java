package com.galviza.audiolive.common.utils;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioPlayer audioPlayer;

    public MediaCompletionListener(@NonNull AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // playing is cleared so that a later start() restarts playback, since start() skips when
        // playing is true.
        audioPlayer.playing = false;
    }
}
