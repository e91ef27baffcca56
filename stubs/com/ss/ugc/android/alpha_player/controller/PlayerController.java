// Stand-in for AlphaPlayer's PlayerController (com.ss.ugc.android.alpha_player, JitPack only; a GL
// video player): plays a data source on the given player without rendering, and reports to the app's
// listeners: mPlayerAction (VideoActionListener) gets startAction when playback starts and endAction
// when it ends (at once for a non-looping source, since nothing is decoded; on release for a looping
// one); mMonitor (PlayerMonitor) gets the start result. The app calls start(dataSource),
// emitEndSignal(), getAlphaVideoView(), getMessage(what, obj)/sendMessage(message) for the control
// messages (DESTROY releases) and mediaPlayer.
package com.ss.ugc.android.alpha_player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoPlaceholder;
import com.ss.ugc.android.alpha_player.widget.IAlphaVideoView;

import monitor.PlayerMonitor;
import monitor.VideoActionListener;

public class PlayerController implements DefaultLifecycleObserver {
    public static final int DESTROY = 7;

    /** Playback start/end listener. */
    public VideoActionListener mPlayerAction;
    /** Playback monitor. */
    public PlayerMonitor mMonitor;
    /** The player. */
    public final IMediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAlphaVideoView alphaVideoView;
    private boolean playing;
    private boolean released;

    public PlayerController(Context context, LifecycleOwner owner, AlphaVideoViewType viewType, IMediaPlayer player) {
        this.mediaPlayer = player;
        this.alphaVideoView = new AlphaVideoPlaceholder(context);
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    public static Message getMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    /** Handles a control message; DESTROY releases the player. */
    public void sendMessage(Message message) {
        if (message.what == DESTROY) {
            release();
        }
        message.recycle();
    }

    public IAlphaVideoView getAlphaVideoView() {
        return alphaVideoView;
    }

    /** Plays the data source. */
    public void start(final DataSource dataSource) {
        if (released) {
            return;
        }
        if (dataSource == null || !dataSource.isValid()) {
            if (mMonitor != null) {
                mMonitor.monitor(false, mediaPlayer.getPlayerType(), 0, 0, "dataSource is invalid");
            }
            emitEndSignal();
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource.a);
            mediaPlayer.setLooping(dataSource.c);
            mediaPlayer.i();
            mediaPlayer.start();
        } catch (Exception ex) {
            if (mMonitor != null) {
                mMonitor.monitor(false, mediaPlayer.getPlayerType(), 0, 0, String.valueOf(ex.getMessage()));
            }
            emitEndSignal();
            return;
        }
        playing = true;
        if (mMonitor != null) {
            mMonitor.monitor(true, mediaPlayer.getPlayerType(), 0, 0, "");
        }
        if (mPlayerAction != null) {
            mPlayerAction.startAction();
        }
        if (!dataSource.c) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    emitEndSignal();
                }
            });
        }
    }

    /** Ends playback and tells the action listener. */
    public void emitEndSignal() {
        if (playing) {
            mediaPlayer.stop();
        }
        playing = false;
        if (mPlayerAction != null) {
            mPlayerAction.endAction();
        }
    }

    public void release() {
        if (released) {
            return;
        }
        boolean wasPlaying = playing;
        handler.removeCallbacksAndMessages(null);
        if (wasPlaying) {
            emitEndSignal();
        }
        mediaPlayer.release();
        released = true;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (playing) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (playing) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }
}
