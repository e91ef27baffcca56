// Stand-in for AlphaPlayer's ExoPlayer-backed player (com.ss.ugc.android.alpha_player, JitPack only;
// it decodes video for a GL renderer): a plain player that keeps its source and state. prepareAsync
// reports onPrepared on the main looper; start/pause/stop/release only change state. Nothing is
// decoded. c is the error listener the app sets. Implements the tree's player interface c.
package com.ss.ugc.android.alpha_player.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.gms.internal.measurement.w4_2;

import java.io.IOException;

import fenlanex.MediaInfo;
import media.FilterHolder;

public class ExoPlayerImpl implements c {
    /** Error listener. */
    public c.a_2 c;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c.b_2 preparedListener;
    private String source;
    private boolean looping;
    private boolean playing;
    private boolean prepared;
    private Surface surface;

    public ExoPlayerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void e(w4_2 eventListener) {
    }

    @Override
    public void f(String sourcePath) throws IOException {
        if (sourcePath == null || sourcePath.isEmpty()) {
            throw new IOException("empty data source");
        }
        this.source = sourcePath;
        this.prepared = false;
    }

    @Override
    public void i() throws Exception {
        if (source == null) {
            throw new IllegalStateException("no data source");
        }
        prepared = true;
    }

    @Override
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null) {
                    if (c != null) {
                        c.a(-1, 0, "no data source");
                    }
                    return;
                }
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    @Override
    public void j(c.b_2 listener) {
        this.preparedListener = listener;
    }

    @Override
    public void h(c.a_2 listener) {
        this.c = listener;
    }

    @Override
    public void g(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getSource() {
        return source;
    }

    @Override
    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void reset() {
        playing = false;
        prepared = false;
        source = null;
    }

    @Override
    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
        surface = null;
    }

    @Override
    public void c() {
    }

    @Override
    public String b() {
        return "ExoPlayerImpl";
    }

    @Override
    public MediaInfo a() throws Exception {
        throw new UnsupportedOperationException("No video is decoded by this stand-in");
    }

    @Override
    public void d(FilterHolder mediaListener) {
    }
}
