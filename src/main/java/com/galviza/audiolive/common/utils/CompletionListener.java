/*
 * Adapts a Kotlin no-argument function into a MediaPlayer completion listener that runs it when
 * playback completes.
 */
package com.galviza.audiolive.common.utils;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0 onCompletionAction;

    public CompletionListener(Function0 function0) {
        this.onCompletionAction = function0;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Exceptions from the action are caught and dropped here, but Errors are not.
        try {
            this.onCompletionAction.invoke();
        } catch (Exception ignored) {
        }
    }
}
