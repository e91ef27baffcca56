// Stand-in for AlphaPlayer's PlayerController (com.ss.ugc.android.alpha_player, JitPack only; a GL
// video player): plays a data source on the given player without rendering, and reports to the app's
// listeners: f (VideoActionListener) gets startAction when playback starts and endAction when it ends
// (at once for a non-looping source, since nothing is decoded; on release for a looping one); e
// (PlayerMonitor) gets the start result. Renamed members the app calls: h(dataSource) start,
// b() end, c() the video view, d(what, obj)/f(message) the control messages (7 = release), g the player.
package com.ss.ugc.android.alpha_player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.model.FenlaNexViewType;
import com.ss.ugc.android.alpha_player.model.a_2;
import com.ss.ugc.android.alpha_player.player.c;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoPlaceholder;
import com.ss.ugc.android.alpha_player.widget.IAlphaVideoView;

import monitor.PlayerMonitor;
import monitor.VideoActionListener;

public class PlayerController implements DefaultLifecycleObserver {
    public static final int MSG_RELEASE = 7;

    /** Playback start/end listener. */
    public VideoActionListener f;
    /** Playback monitor. */
    public PlayerMonitor e;
    /** The player. */
    public final c g;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAlphaVideoView videoView;
    private boolean playing;
    private boolean released;

    public PlayerController(Context context, LifecycleOwner owner, FenlaNexViewType viewType, c player) {
        this.g = player;
        this.videoView = new AlphaVideoPlaceholder(context);
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    public static Message d(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    /** Handles a control message; 7 releases the player. */
    public void f(Message message) {
        if (message.what == MSG_RELEASE) {
            release();
        }
        message.recycle();
    }

    public IAlphaVideoView c() {
        return videoView;
    }

    /** Plays the data source. */
    public void h(final a_2 dataSource) {
        if (released) {
            return;
        }
        if (dataSource == null || !dataSource.isValid()) {
            if (e != null) {
                e.monitor(false, g.b(), 0, 0, "dataSource is invalid");
            }
            b();
            return;
        }
        try {
            g.reset();
            g.f(dataSource.a);
            g.g(dataSource.c);
            g.i();
            g.start();
        } catch (Exception ex) {
            if (e != null) {
                e.monitor(false, g.b(), 0, 0, String.valueOf(ex.getMessage()));
            }
            b();
            return;
        }
        playing = true;
        if (e != null) {
            e.monitor(true, g.b(), 0, 0, "");
        }
        if (f != null) {
            f.startAction();
        }
        if (!dataSource.c) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    b();
                }
            });
        }
    }

    /** Ends playback and tells the action listener. */
    public void b() {
        if (playing) {
            g.stop();
        }
        playing = false;
        if (f != null) {
            f.endAction();
        }
    }

    public void release() {
        if (released) {
            return;
        }
        boolean wasPlaying = playing;
        handler.removeCallbacksAndMessages(null);
        if (wasPlaying) {
            b();
        }
        g.release();
        released = true;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (playing) {
            g.pause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (playing) {
            g.start();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }
}
