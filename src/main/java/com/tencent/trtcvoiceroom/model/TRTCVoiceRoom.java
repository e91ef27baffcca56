package com.tencent.trtcvoiceroom.model;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtcvoiceroom.model.impl.TRTCLantaRenImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's voice-room engine: a TRTC audio room (who speaks, volumes) joined with an IM room
 * group (room messages, seats, members). One shared instance serves the voice room, the 1v1 room
 * and 1v1 audio calls; each screen adds itself as a delegate while it shows.
 */
public abstract class TRTCVoiceRoom {

    /** Mute state per remote user set with muteRemoteAudio; an entry wins over muteAll. */
    public final Map<String, Boolean> userMuteMap = new HashMap<>();
    /** The local microphone is muted. */
    public boolean muteLocal;
    /** All remote users are muted (muteAllRemoteAudio). */
    public boolean muteAll;
    /** The room's sound effects are on (room effect panel). */
    public boolean effectIsOpen;
    public int mSdkAppId;
    public String mUserId;

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        return TRTCLantaRenImpl.sharedInstance(context);
    }

    public static synchronized void destroySharedInstance() {
        TRTCLantaRenImpl.destroySharedInstance();
    }

    /** Adds a delegate; every added delegate hears the room's events until removed. */
    public abstract void setDelegate(TRTCVoiceRoomDelegate delegate);

    public abstract void removeDelegate(TRTCVoiceRoomDelegate delegate);

    /** Keeps the TRTC account (app id, user, TRTC signature) for the next room entry. */
    public abstract void init(int sdkAppId, String userId, String userSig);

    /** Signs in to the engine: TRTC account as init, IM with the IM signature unless already logged in. */
    public abstract void login(int sdkAppId, int imAppId, String userId, String imUserSig, String trtcUserSig,
                               TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void logout(TRTCVoiceRoomCallback.ActionCallback callback);

    /** Publishes the user's room profile (name, avatar, entry effect, header style, badges) in IM. */
    public abstract void setSelfProfile(String userName, String avatarUrl, String effectUrl, String contentStyle,
                                        List<String> badgeIconList, TRTCVoiceRoomCallback.ActionCallback callback);

    /** TRTC app scene of the next entry (2: audio call, 3: voice chat room). */
    public abstract void setScene(int scene);

    /** Creates the room's IM group with the seats of param; code 10056 when it already exists. */
    public abstract void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam param, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    /** Enters as audience: TRTC room and IM group; each half reports to its own callback. */
    public abstract void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback trtcCallback,
                                   TRTCVoiceRoomCallback.ActionCallback imCallback);

    /**
     * Enters in a role (TRTCCloudDef.TRTCRoleAnchor = 20 speaks at once), with the microphone and
     * the speaker on or off; onSuccess once both halves are in, onError with the first failure.
     */
    public abstract void enterRoom(int roomId, int role, boolean startMic, boolean startSpeaker,
                                   TRTCVoiceRoomCallback.SuccessCallback onSuccess,
                                   TRTCVoiceRoomCallback.ErrorCallback onError);

    /**
     * Leaves the room: gives up the seat, leaves TRTC and the IM group. autoReconnect keeps the
     * local mute state for the entry that follows.
     */
    public abstract void exitRoom(String roomId, TRTCVoiceRoomCallback.ActionCallback trtcCallback,
                                  TRTCVoiceRoomCallback.ActionCallback imCallback, boolean autoReconnect);

    /** The room the engine is in, 0 when none. */
    public abstract long getCurrentRoomId();

    public abstract void getUserInfoList(List<String> userIdList, TRTCVoiceRoomCallback.UserListCallback callback);

    public abstract List<TRTCVoiceRoomDef.SeatInfo> getSeatInfoList();

    public abstract void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    /** isInvited: the user takes the seat on an invitation (reported to the room with the seat). */
    public abstract void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback, boolean isInvited);

    public abstract void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void switchSeat(int fromIndex, int toIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void muteSeat(int seatIndex, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void closeSeat(int seatIndex, boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Admin mute of the user's seat; the user cannot unmute it himself. */
    public abstract void forceMuteUser(String userId, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Changes the number of seats (battle rooms: 9 seats); users beyond the new count leave. */
    public abstract void resetMatchSeat(int seatCount, int roomType, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Re-reads the room's seats and announces them again to the delegates and the room. */
    public abstract void refreshAttributes(String roomId);

    public abstract void startMicrophone();

    public abstract void stopMicrophone();

    /** sync: also show the mute on the user's seat for the whole room. */
    public abstract void muteLocalAudio(boolean mute, boolean sync, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void setSpeaker(boolean useSpeaker);

    public abstract void setAudioCaptureVolume(int volume);

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract TXAudioEffectManager getAudioEffectManager();

    public abstract void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Sends a room custom message: the JSON of a CustomRoomMessage, whose "type" is its command. */
    public abstract void sendRoomCustomMsg(String messageJson, TRTCVoiceRoomCallback.ActionCallback callback);
}
