/*
 * Plays one raw audio resource through a lazily built MediaPlayer, with its state kept in public
 * flags. prepare loads rawResId and prepares the player. MediaPrepareListener then sets prepared
 * and calls start(false) if startWhenPrepared was set, and MediaCompletionListener clears playing
 * when playback ends. start and pause act only on a prepared player and check playing, so repeated
 * calls do nothing.
 */
package com.galviza.audiolive.common.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public final class AudioPlayer {

    public MediaPlayer mediaPlayer;

    public boolean startWhenPrepared;

    public boolean prepared;

    public boolean looping;

    public boolean playing;

    /**
     * Set this before the first prepare. Once the player exists, later prepare calls return at
     * once, and -1 leaves the player without data.
     */
    public int rawResId = -1;

    // 从 raw 资源创建并准备 MediaPlayer
    public final void prepare(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (rawResId != -1) {
                AssetFileDescriptor fd = context.getResources().openRawResourceFd(rawResId);
                if (fd != null) {
                    try {
                        mediaPlayer.setDataSource(
                                fd.getFileDescriptor(),
                                fd.getStartOffset(),
                                fd.getLength()
                        );
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setLooping(looping);
                        mediaPlayer.setOnPreparedListener(new MediaPrepareListener(this ,0));
                        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
                        // Prepares synchronously. An IOException is only printed, so prepared
                        // stays false and start does nothing.
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            fd.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public final void pause() {
        // Cleared first so that a pending auto-start is dropped if preparation finishes after this
        // pause.
        startWhenPrepared = false;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && prepared && playing) {
            playing = false;
            mediaPlayer.pause();
        }
    }

    public final void start(boolean startWhenPrepared) {
        this.startWhenPrepared = startWhenPrepared;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && prepared && playing == false) {
            playing = true;
            mediaPlayer.start();
        }
    }
}
