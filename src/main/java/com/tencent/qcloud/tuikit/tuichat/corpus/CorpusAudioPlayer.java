/*
 * Records microphone audio to AAC files and plays audio files through one eagerly created shared
 * instance. startRecord writes to a new timestamped .m4a path and ends itself after 30 seconds
 * unless stopRecord comes first; startPlay prepares a MediaPlayer asynchronously, then reports
 * position every second and the final result through PlayCallBack. Both flows write
 * mAudioRecordPath, so getPath and getDuration describe whichever file was recorded or played
 * last. Recording and playback share mHandler, so clearing it when a recording stops also drops
 * queued playback progress posts.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制/播放音频
 */
public class CorpusAudioPlayer {

    private static final String TAG = "CorpusAudioPlayer";

    /**
     * Built when the class loads; the private constructor keeps it the sole instance.
     */
    private static CorpusAudioPlayer sInstance = new CorpusAudioPlayer();

    public static CorpusAudioPlayer getInstance() {
        return sInstance;
    }

    private MediaPlayer mPlayer;
    private MediaRecorder mRecorder;
    private Callback mRecordCallback;
    private PlayCallBack mPlayCallback;
    private String mAudioRecordPath;
    /**
     * Prefix for recording paths; startRecord appends the current time in milliseconds and ".m4a".
     */
    private static String CURRENT_RECORD_FILE = TUIConfig.getRecordDir() + "auto_";

    private static int MAGIC_NUMBER = 500;
    /**
     * Recordings shorter than this many milliseconds count as having no duration.
     */
    private static int MIN_RECORD_DURATION = 5000;//audio validity period

    private Timer mTimer;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * progress and timeout callbacks run on that thread.
     */
    private Handler mHandler = new Handler();

    private CorpusAudioPlayer() {
    }

    /**
     * Get recording duration
     */
    public int getDuration() {
        if (TextUtils.isEmpty(mAudioRecordPath)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer player = null;
        // A throwaway MediaPlayer is prepared synchronously only to read the file's length.
        try {
            player = new MediaPlayer();
            player.setDataSource(mAudioRecordPath);
            player.prepare();
            duration = player.getDuration();
            // Under 5000 ms reads as 0; otherwise 500 is added, so a 7200 ms file reports 7700.
            // Any probe failure also yields 0.
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            } else {
                duration += MAGIC_NUMBER;
            }
        } catch (Exception e) {
            TUIChatLog.w(TAG, "getDuration failed", e);
        } finally {
            if (player != null) {
                // The probe player is released on every path, success or failure.
                player.release();
            }
        }
        return Math.max(duration, 0);
    }

    /**
     * Get Recording File Path
     */
    public String getPath() {
        return mAudioRecordPath;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void startPlay(String path, PlayCallBack callback) {
        try {
            // Stopping before the new callback is stored makes the old callback, not the new one,
            // receive onCompletion(false).
            if (mPlayer != null) {
                stopPlay();
            }
            mAudioRecordPath = path;
            mPlayCallback = callback;

            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d("--34--", "MediaPlayer onCompletion");
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    if (mPlayCallback != null) {
                        // Reports the full duration before release so the listener sees playback
                        // reach the end.
                        mPlayCallback.progress(mp.getDuration());
                    }
                    // Release comes first, then the callback gets onCompletion(true).
                    stopInternalPlay();
                    onPlayCompleted(true);
                }
            });
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    Log.d("--34--", "MediaPlayer prepare");
                    mPlayer.start();

                    // Report the play position every second on the main thread
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    // schedule with delay 0 and period 1000 runs ticks on the Timer's own thread
                    // at a fixed delay; each tick only posts to mHandler.
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Log.d("--34--", "MediaPlayer scheduleAtFixedRate loop \uff1a" + (Looper.myLooper() == Looper.getMainLooper()));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A tick can land after stopPlay has released the player and
                                    // cleared the callback; the catch absorbs the resulting
                                    // exception.
                                    try {
                                        int currentPos = mp.getCurrentPosition();
                                        mPlayCallback.progress(currentPos);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                    }, 0, 1000);
                }
            });
            // Returns at once; playback begins in onPrepared.
            mPlayer.prepareAsync();
            Log.d("--34--", "MediaPlayer start");
        } catch (Exception e) {
            // On setup failure the user sees a toast, the player is released and the callback gets
            // onCompletion(false).
            TUIChatLog.w(TAG, "startPlay failed", e);
            ToastUtil.toastLongMessage(TUIChatService.getAppContext().getString(R.string.play_error_tip));
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    public void startRecord(Callback callback) {
        mRecordCallback = callback;
        try {
            // A millisecond timestamp gives each recording its own file, of the form
            // auto_<millis>.m4a.
            String fileName = System.currentTimeMillis() + ".m4a";
            mAudioRecordPath = CURRENT_RECORD_FILE + fileName;
            Log.d("--34--", "startRecord path: " + mAudioRecordPath);
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, output file, encoder, then
            // prepare before start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            mRecorder.start();

            // Stop recording after 30s
            mHandler.removeCallbacksAndMessages(null);
            // Posted after every pending handler task is cleared, so only this recording's timeout
            // remains; stopRecord removes it through stopInternalRecord.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopInternalRecord();
                    onRecordCompleted(true);
                    // Clearing the callback keeps a later stopRecord from reporting completion a
                    // second time.
                    mRecordCallback = null;
                    ToastUtil.toastShortMessage(TUIChatService.getAppContext().getString(R.string.record_limit_tips));
                }
            }, 30 * 1000);
        } catch (Exception e) {
            // On failure the recorder is released and the callback gets onCompletion(false).
            TUIChatLog.w(TAG, "startRecord failed", e);
            stopInternalRecord();
            onRecordCompleted(false);
        }
    }

    public void stopPlay() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        stopInternalPlay();
        onPlayCompleted(false);
        // Nulled after notifying, so the callback hears onCompletion(false) once.
        mPlayCallback = null;
    }

    public void stopRecord() {
        // stopInternalRecord also cancels the pending 30 s timeout.
        stopInternalRecord();
        onRecordCompleted(true);
        mRecordCallback = null;
    }

    private void onPlayCompleted(boolean playSuccess) {
        if (mPlayCallback != null) {
            mPlayCallback.onCompletion(playSuccess);
        }
        // Only nulls mPlayer; callers release it beforehand through stopInternalPlay.
        mPlayer = null;
    }

    private void stopInternalPlay() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.release();
        mPlayer = null;
    }

    private void onRecordCompleted(boolean recordSuccess) {
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(recordSuccess);
        }
        mRecorder = null;
    }

    private void stopInternalRecord() {
        // Removing all handler tasks, not just the timeout, also discards pending playback
        // progress posts.
        mHandler.removeCallbacksAndMessages(null);
        if (mRecorder == null) {
            return;
        }
        mRecorder.release();
        mRecorder = null;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public interface PlayCallBack {
        void progress(int currentPos);

        void onCompletion(Boolean success);
    }
}
