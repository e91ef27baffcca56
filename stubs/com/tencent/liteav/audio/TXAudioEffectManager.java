// Stand-in for Tencent LiteAV's TXAudioEffectManager (the real SDK needs native libraries and an
// audio device): background music calls succeed without playing anything. startPlayMusic reports
// onStart(id, 0) to the music's observer; pause/resume/seek keep the position the app set, and
// the track never completes by itself. getMusicDurationInMS reads the file's duration with
// MediaMetadataRetriever (0 when it cannot be read).
package com.tencent.liteav.audio;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Long> positions = new HashMap<>();
    private final Map<Integer, Integer> publishVolumes = new HashMap<>();
    private final Map<Integer, Integer> playoutVolumes = new HashMap<>();
    private int voiceCaptureVolume = 100;

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) observers.remove(id);
        else observers.put(id, observer);
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        if (param == null) {
            return false;
        }
        final int id = param.id;
        positions.put(id, Math.max(0, param.startTimeMS));
        // Only onStart is ever posted; unlike LiteAV, this stub never calls onPlayProgress while
        // the music plays.
        main.post(() -> {
            TXMusicPlayObserver o = observers.get(id);
            if (o != null) o.onStart(id, 0);
        });
        return true;
    }

    public void stopPlayMusic(int id) {
        positions.remove(id);
    }

    /**
     * This empty body leaves playback and the stored position as they are, unlike LiteAV, which
     * pauses the track.
     */
    public void pausePlayMusic(int id) {
    }

    /**
     * This empty body does nothing, unlike LiteAV, which resumes a paused track.
     */
    public void resumePlayMusic(int id) {
    }

    public void seekMusicToPosInMS(int id, int pts) {
        positions.put(id, (long) pts);
    }

    public long getMusicCurrentPosInMS(int id) {
        Long p = positions.get(id);
        return p == null ? 0 : p;
    }

    public long getMusicDurationInMS(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    public void setMusicPublishVolume(int id, int volume) {
        publishVolumes.put(id, volume);
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        playoutVolumes.put(id, volume);
    }

    public void setAllMusicVolume(int volume) {
        for (Integer id : positions.keySet()) {
            publishVolumes.put(id, volume);
            playoutVolumes.put(id, volume);
        }
    }

    public void setVoiceCaptureVolume(int volume) {
        voiceCaptureVolume = volume;
    }

    /**
     * This empty body ignores the flag, unlike LiteAV, which turns ear monitoring on or off.
     */
    public void enableVoiceEarMonitor(boolean enable) {
    }

    public void setVoiceEarMonitorVolume(int volume) {
    }
}
