/*
 * Wraps the process-wide TRTCCloud behind a lazily built singleton. Callers run setContext, then
 * init with credentials, then enterRoom. Entry and exit finish asynchronously: the passed
 * callbacks are kept in fields and answered from onEnterRoom and onExitRoom. Role switches pair
 * the TRTC role with starting or stopping local audio. The remaining TRTC listener events go
 * straight to the single delegate, which is dropped when removeDelegate gets the same object.
 */
package com.tencent.trtcvoiceroom.model.impl.trtc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtcvoiceroom.model.impl.base.TRTCLogger;
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback;

import java.util.ArrayList;

/**
 * The TRTC half of the voice room: enters/leaves the audio room of the main TRTCCloud, switches
 * the local user between anchor (speaking) and audience, and controls local/remote audio. Events
 * go to one delegate (the voice-room engine). The battle sub room (LantaRenSubTRTCService) creates
 * its cloud from this one's.
 */
public class LantaRenTRTCService extends TRTCCloudListener {
    private static final String TAG = "LantaRenTRTCService";
    /**
     * Built on the first getInstance call; the method is synchronized, so concurrent first calls
     * still share one object.
     */
    private static LantaRenTRTCService sInstance;

    private Context mContext;
    private TRTCCloud mTRTCCloud;
    private LantaRenTRTCServiceDelegate mDelegate;
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    private String mRoomId;
    /**
     * Becomes true only when onEnterRoom reports success; a failed entry or exitRoom clears it.
     */
    private boolean mIsInRoom;
    /**
     * The role this class last asked for; onSwitchRole reports this value, not one read back from
     * TRTC.
     */
    private int mRole = TRTCCloudDef.TRTCRoleAudience;
    private int mScene = TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM;
    /**
     * Lets stopMicrophone call stopLocalAudio only after startMicrophone has run.
     */
    private boolean mMicStarted;
    /**
     * Stays pending until onEnterRoom; exitRoom clears it, so a late entry result reaches no
     * caller.
     */
    private TXCallback mEnterRoomCallback;
    private TXCallback mExitRoomCallback;

    public static synchronized LantaRenTRTCService getInstance() {
        if (sInstance == null) {
            sInstance = new LantaRenTRTCService();
        }
        return sInstance;
    }

    /** The main cloud; created on first use from the application context. */
    public TRTCCloud getTRTCCloud() {
        // setContext must run before the first call, because the cloud is created from mContext;
        // the listener is attached once here.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(mContext);
            mTRTCCloud.setListener(this);
        }
        return mTRTCCloud;
    }

    /** The application context the TRTC cloud is made with. */
    public void setContext(Context context) {
        if (context != null) {
            // The application context is kept when available, so the long-lived singleton does not
            // hold an Activity.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void init(int sdkAppId, String userId, String userSig) {
        TRTCLogger.i(TAG, "init sdkAppId:" + sdkAppId + " userId:" + userId + " sig empty:" + TextUtils.isEmpty(userSig));
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
    }

    public int getSdkAppId() {
        return mSdkAppId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setDelegate(LantaRenTRTCServiceDelegate delegate) {
        mDelegate = delegate;
    }

    public void removeDelegate(LantaRenTRTCServiceDelegate delegate) {
        if (mDelegate == delegate) {
            mDelegate = null;
        }
    }

    /** App scene of the next entry: TRTC_APP_SCENE_VOICE_CHATROOM (rooms) or _AUDIOCALL (1v1 calls). */
    public void setScene(int scene) {
        mScene = scene;
    }

    public boolean isEnterRoom() {
        return mIsInRoom;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public boolean isAnchor() {
        return mRole == TRTCCloudDef.TRTCRoleAnchor;
    }

    /**
     * Enters the TRTC room roomId (a decimal number) in the given role; callback gets 0 once TRTC
     * reports the entry, -1 for bad parameters (no app id, user or signature; room id not a number).
     */
    public void enterRoom(String roomId, int role, TXCallback callback) {
        // A non-numeric id and "0" both end up as 0 and are rejected below; for example "abc"
        // gives callback -1, while "1234" goes on.
        int numericRoomId;
        try {
            numericRoomId = Integer.parseInt(roomId);
        } catch (Exception e) {
            numericRoomId = 0;
        }
        if (mSdkAppId == 0 || numericRoomId == 0 || TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mUserSig)) {
            String msg = "enter trtc room fail. params invalid. room id:" + roomId + " user id:" + mUserId
                    + " sign is empty:" + TextUtils.isEmpty(mUserSig);
            TRTCLogger.e(TAG, msg);
            if (callback != null) {
                callback.onCallback(-1, msg);
            }
            return;
        }
        // Only the same id short-circuits; a different id enters the new room without leaving the
        // old one first.
        if (mIsInRoom && TextUtils.equals(mRoomId, roomId)) {
            if (callback != null) {
                callback.onCallback(0, "already in room");
            }
            return;
        }
        // Stored before the SDK call, so onEnterRoom finds mRoomId set and can hand the result to
        // this callback.
        mRoomId = roomId;
        mRole = role;
        mEnterRoomCallback = callback;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        params.role = role;
        params.roomId = numericRoomId;
        TRTCCloud cloud = getTRTCCloud();
        // Set again on each entry, so events come back here even if the shared cloud got another
        // listener since it was created.
        cloud.setListener(this);
        cloud.enterRoom(params, mScene);
        // Volume reports every 300 ms, delivered through onUserVoiceVolume.
        cloud.enableAudioVolumeEvaluation(300);
        if (role == TRTCCloudDef.TRTCRoleAnchor) {
            startMicrophone();
        }
    }

    public void exitRoom(TXCallback callback) {
        TRTCLogger.i(TAG, "exit room " + mRoomId);
        mEnterRoomCallback = null;
        // Also exits when an entry is still pending (mRoomId set, not yet in room); the callback
        // then waits for onExitRoom.
        if (mTRTCCloud != null && (mIsInRoom || mRoomId != null)) {
            mExitRoomCallback = callback;
            stopMicrophone();
            mTRTCCloud.exitRoom();
        } else if (callback != null) {
            callback.onCallback(0, "not in room");
        }
        // Local state is reset at once instead of waiting for onExitRoom, so isEnterRoom is false
        // right after the call.
        mIsInRoom = false;
        mRoomId = null;
        mRole = TRTCCloudDef.TRTCRoleAudience;
    }

    /** Lets the local user speak: anchor role and the microphone on. */
    public void switchToAnchor() {
        TRTCLogger.i(TAG, "switch to anchor");
        mRole = TRTCCloudDef.TRTCRoleAnchor;
        TRTCCloud cloud = getTRTCCloud();
        // The outcome arrives later in onSwitchRole, which tells the delegate on success.
        cloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        startMicrophone();
    }

    /** Back to listening only: microphone off, audience role. */
    public void switchToAudience() {
        TRTCLogger.i(TAG, "switch to audience");
        // Capture stops before the role changes back to audience.
        stopMicrophone();
        mRole = TRTCCloudDef.TRTCRoleAudience;
        if (mTRTCCloud != null) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
    }

    public void startMicrophone() {
        mMicStarted = true;
        getTRTCCloud().startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    public void stopMicrophone() {
        // Does nothing to the SDK if the cloud was never built or the mic was not started, but
        // always clears the flag.
        if (mTRTCCloud != null && mMicStarted) {
            mTRTCCloud.stopLocalAudio();
        }
        mMicStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        getTRTCCloud().muteLocalAudio(mute);
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        getTRTCCloud().muteRemoteAudio(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        getTRTCCloud().muteAllRemoteAudio(mute);
    }

    /** true: loudspeaker, false: earpiece. */
    public void setSpeaker(boolean useSpeaker) {
        getTRTCCloud().setAudioRoute(useSpeaker ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    public void setAudioCaptureVolume(int volume) {
        getTRTCCloud().setAudioCaptureVolume(volume);
    }

    public void setAudioPlayoutVolume(int volume) {
        getTRTCCloud().setAudioPlayoutVolume(volume);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return getTRTCCloud().getAudioEffectManager();
    }

    @Override
    public void onEnterRoom(long result) {
        TRTCLogger.i(TAG, "onEnterRoom result:" + result);
        TXCallback callback = mEnterRoomCallback;
        mEnterRoomCallback = null;
        // TRTC gives a positive value on success and a negative error on failure. A null mRoomId
        // means exitRoom ran first, so the result counts as a failure.
        if (result > 0 && mRoomId != null) {
            mIsInRoom = true;
            if (callback != null) {
                callback.onCallback(0, "enter room success.");
            }
        } else {
            mIsInRoom = false;
            mRoomId = null;
            if (callback != null) {
                // A negative result goes to the caller unchanged as the error code.
                callback.onCallback((int) result, "enter room fail");
            }
        }
    }

    @Override
    public void onExitRoom(int reason) {
        TRTCLogger.i(TAG, "onExitRoom reason:" + reason);
        // Taken and cleared before the call, so each exit answers its callback at most once.
        TXCallback callback = mExitRoomCallback;
        mExitRoomCallback = null;
        if (callback != null) {
            callback.onCallback(0, "exit room success.");
        }
    }

    @Override
    public void onSwitchRole(int errCode, String errMsg) {
        // Failed switches are only dropped here; the delegate hears nothing and mRole keeps the
        // requested role.
        if (errCode == 0 && mDelegate != null) {
            mDelegate.onSwitchRole(mRole);
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (mDelegate != null) {
            // Every remote user TRTC reports is passed on as an anchor entry.
            mDelegate.onTRTCAnchorEnter(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        if (mDelegate != null) {
            mDelegate.onTRTCAnchorExit(userId);
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        if (mDelegate != null) {
            mDelegate.onTRTCAudioAvailable(userId, available);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        TRTCLogger.e(TAG, "onError " + errCode + " " + errMsg);
        if (mDelegate != null) {
            mDelegate.onError(errCode, errMsg);
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        if (mDelegate != null) {
            mDelegate.onNetworkQuality(localQuality, remoteQuality);
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // Empty or null reports are not forwarded.
        if (mDelegate != null && userVolumes != null && !userVolumes.isEmpty()) {
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // TRTC names the local user "" in volume reports.
                if (TextUtils.isEmpty(info.userId)) {
                    // Changes the SDK's list in place before the delegate gets it, so the local
                    // user shows up under its real id.
                    info.userId = mUserId;
                }
            }
            mDelegate.onUserVoiceVolume(userVolumes, totalVolume);
        }
    }
}
