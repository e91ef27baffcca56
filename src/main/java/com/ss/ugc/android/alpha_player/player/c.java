package com.ss.ugc.android.alpha_player.player;

import android.view.Surface;

import com.ss.ugc.android.alpha_player.model.MediaInfo;

import media.FilterHolder;

import media.CompletionListener;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface c {

    void setSurface(@NotNull Surface surface);

    void e(@NotNull CompletionListener eventListener);

    /**
     * Error callback, registered with h, receiving what and extra codes plus a message.
     */
    interface a_2 {
        /**
         * 播放错误回调
         */
        void a(int what, int extra, @NotNull String message);
    }

    /**
     * Callback registered with j.
     */
    interface b_2 {
        void onPrepared();
    }

    /**
     * Sets the data source path.
     */
    void f(@NotNull String sourcePath) throws IOException;

    /**
     * Prepares the player synchronously.
     */
    void i() throws Exception;

    /**
     * Asynchronous counterpart of i; completion is reported through the listener set with j.
     */
    void prepareAsync();

    /**
     * Sets the prepared listener.
     */
    void j(@NotNull b_2 listener);

    /**
     * Sets the error listener.
     */
    void h(@NotNull a_2 listener);

    /**
     * Sets whether playback loops.
     */
    void g(boolean looping);

    void start();

    void pause();

    void stop();
    void reset();
    void release();
    void c();

    @NotNull
    String b();

    @NotNull
    MediaInfo a() throws Exception;

    void d(@NotNull FilterHolder mediaListener);

}
