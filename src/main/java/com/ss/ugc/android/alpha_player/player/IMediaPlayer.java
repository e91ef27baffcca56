package com.ss.ugc.android.alpha_player.player;

import android.view.Surface;

import com.ss.ugc.android.alpha_player.model.VideoInfo;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface IMediaPlayer {

    void setSurface(@NotNull Surface surface);

    void setOnCompletionListener(@NotNull OnCompletionListener eventListener);

    /**
     * Error callback, registered with setOnErrorListener, receiving what and extra codes plus a message.
     */
    interface OnErrorListener {
        /**
         * 播放错误回调
         */
        void onError(int what, int extra, @NotNull String message);
    }

    /**
     * Callback registered with setOnPreparedListener.
     */
    interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * Sets the data source path.
     */
    void setDataSource(@NotNull String sourcePath) throws IOException;

    /**
     * Prepares the player synchronously.
     */
    void i() throws Exception;

    /**
     * Asynchronous counterpart of i; completion is reported through the listener set with setOnPreparedListener.
     */
    void prepareAsync();

    /**
     * Sets the prepared listener.
     */
    void setOnPreparedListener(@NotNull OnPreparedListener listener);

    /**
     * Sets the error listener.
     */
    void setOnErrorListener(@NotNull OnErrorListener listener);

    /**
     * Sets whether playback loops.
     */
    void setLooping(boolean looping);

    void start();

    void pause();

    void stop();
    void reset();
    void release();
    void c();

    @NotNull
    String getPlayerType();

    @NotNull
    VideoInfo getVideoInfo() throws Exception;

    void setOnFirstFrameListener(@NotNull OnFirstFrameListener mediaListener);

    /**
     * Told when a video that does not loop has played to its end.
     */
    interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * Told once the player has drawn the first frame of a video.
     */
    interface OnFirstFrameListener {
        void onFirstFrame();
    }

}
