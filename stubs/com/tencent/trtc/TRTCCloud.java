// Stand-in for Tencent TRTC's TRTCCloud (the real SDK needs native libraries and audio devices):
// there is no media here. Calls succeed and the listener hears what the app asked for, on the main
// looper: enterRoom -> onEnterRoom(elapsed ms, > 0), exitRoom -> onExitRoom(0), switchRole ->
// onSwitchRole(0), starting/muting local audio -> onUserAudioAvailable for the local user (the
// userId of the TRTCParams), and with volume evaluation on, onUserVoiceVolume every interval
// reporting the local user (userId "", as the SDK names it there) at volume 0 (no capture device).
// No remote users ever appear.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static TRTCCloud sharedInstance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TRTCCloud> subClouds = new ArrayList<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private TRTCCloudListener listener;

    private boolean inRoom;
    private TRTCCloudDef.TRTCParams params;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private int volumeIntervalMs;
    private int systemVolumeType;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int captureVolume = 100;
    private int playoutVolume = 100;
    private boolean allRemoteMuted;

    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (volumeIntervalMs <= 0 || !inRoom) {
                return;
            }
            ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
            if (localAudioStarted && !localAudioMuted) {
                TRTCCloudDef.TRTCVolumeInfo self = new TRTCCloudDef.TRTCVolumeInfo();
                self.userId = "";
                self.volume = 0;
                volumes.add(self);
            }
            for (TRTCCloudListener l : all()) l.onUserVoiceVolume(new ArrayList<>(volumes), 0);
            main.postDelayed(this, volumeIntervalMs);
        }
    };

    protected TRTCCloud() {
    }

    /**
     * The context argument is ignored in this stub, whereas the SDK uses it to set up its engine.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) {
            sharedInstance.main.removeCallbacksAndMessages(null);
            sharedInstance = null;
        }
    }

    public TRTCCloud createSubCloud() {
        TRTCCloud sub = new TRTCCloud();
        subClouds.add(sub);
        return sub;
    }

    public void destroySubCloud(TRTCCloud subCloud) {
        if (subCloud != null) {
            subCloud.main.removeCallbacksAndMessages(null);
            subClouds.remove(subCloud);
        }
    }

    private String selfId() {
        return params == null || params.userId == null ? "" : params.userId;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    private List<TRTCCloudListener> all() {
        List<TRTCCloudListener> out = new ArrayList<>();
        if (listener != null) out.add(listener);
        out.addAll(listeners);
        return out;
    }

    private interface Event {
        void fire(TRTCCloudListener l);
    }

    private void post(Event e) {
        main.post(() -> {
            for (TRTCCloudListener l : all()) e.fire(l);
        });
    }

    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        final long start = SystemClock.elapsedRealtime();
        if (param == null || (param.roomId == 0 && (param.strRoomId == null || param.strRoomId.isEmpty()))) {
            post(l -> l.onEnterRoom(-3318)); // invalid room id
            return;
        }
        params = param;
        role = param.role;
        inRoom = true;
        main.post(() -> {
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
            for (TRTCCloudListener l : all()) l.onEnterRoom(elapsed);
            if (localAudioStarted) {
                for (TRTCCloudListener l : all()) l.onUserAudioAvailable(selfId(), !localAudioMuted);
            }
        });
        if (volumeIntervalMs > 0) {
            main.removeCallbacks(volumeTick);
            main.postDelayed(volumeTick, volumeIntervalMs);
        }
    }

    public void exitRoom() {
        boolean was = inRoom;
        inRoom = false;
        main.removeCallbacks(volumeTick);
        if (was) {
            post(l -> l.onExitRoom(0));
        }
    }

    public void switchRole(int role) {
        this.role = role;
        post(l -> l.onSwitchRole(0, ""));
    }

    public void switchRoom(Object config) {
        post(l -> l.onSwitchRoom(0, ""));
    }

    /**
     * The param is ignored and success is reported at once, while the SDK parses it and reports
     * the server's answer.
     */
    public void connectOtherRoom(String param) {
        post(l -> l.onConnectOtherRoom("", 0, ""));
    }

    public void disconnectOtherRoom() {
        post(l -> l.onDisConnectOtherRoom(0, ""));
    }

    public void startLocalAudio(int quality) {
        startLocalAudio();
    }

    public void startLocalAudio() {
        localAudioStarted = true;
        if (inRoom && role == TRTCCloudDef.TRTCRoleAnchor) {
            // The SDK reports onUserAudioAvailable only for remote users; this stub also fires it
            // for the local user (selfId), so a listener that expects a remote user will see the
            // local one here.
            post(l -> l.onUserAudioAvailable(selfId(), !localAudioMuted));
        }
    }

    public void stopLocalAudio() {
        boolean was = localAudioStarted;
        localAudioStarted = false;
        if (was && inRoom) {
            post(l -> l.onUserAudioAvailable(selfId(), false));
        }
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        if (localAudioStarted && inRoom) {
            post(l -> l.onUserAudioAvailable(selfId(), !mute));
        }
    }

    /**
     * Does nothing, unlike the SDK, which stops playing that remote user's audio; no remote users
     * exist here in any case.
     */
    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteMuted = mute;
    }

    /**
     * Ignored, unlike the SDK, which sets that remote user's playback volume.
     */
    public void setRemoteAudioVolume(String userId, int volume) {
    }

    public void setAudioCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public int getAudioCaptureVolume() {
        return captureVolume;
    }

    public void setAudioPlayoutVolume(int volume) {
        playoutVolume = volume;
    }

    public int getAudioPlayoutVolume() {
        return playoutVolume;
    }

    /** interval in ms; 0 turns the reports off. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeIntervalMs = intervalMs;
        main.removeCallbacks(volumeTick);
        if (intervalMs > 0 && inRoom) {
            main.postDelayed(volumeTick, intervalMs);
        }
    }

    public void setAudioRoute(int route) {
        int old = audioRoute;
        audioRoute = route;
        if (old != route) {
            post(l -> l.onAudioRouteChanged(route, old));
        }
    }

    /**
     * Only stored; the SDK switches the system volume type used for capture and playout.
     */
    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    /**
     * Ignored, unlike the SDK, where it sets whether remote streams are received automatically.
     */
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** No peers receive it here; reports success as the SDK does for a queued message. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return inRoom;
    }

    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        return inRoom;
    }

    public String callExperimentalAPI(String jsonStr) {
        return "";
    }

    /**
     * A fixed string, where the SDK returns its own version.
     */
    public static String getSDKVersion() {
        return "standin";
    }
}
