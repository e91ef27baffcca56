package com.tencent.trtcvoiceroom.model;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo;

import java.util.List;

/**
 * Events of the voice room (TRTC audio + IM room group), delivered on the main thread to every
 * delegate added with TRTCVoiceRoom.setDelegate.
 */
public interface TRTCVoiceRoomDelegate {
    void onError(int code, String message);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    /** The room's IM group was dismissed. */
    void onRoomDestroy(String roomId);

    void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo);

    /** The whole seat list, after any change of a seat. */
    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user, boolean isForce);

    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user, boolean isForce);

    /** The local user left (or was removed from) a seat. */
    void onMySelfLeaveSeat(TRTCVoiceRoomDef.UserInfo user);

    /** An admin muted or unmuted the user on the seat. */
    void onSeatForceMute(int index, TXSeatInfo seatInfo, boolean isMute);

    void onSeatMute(int index, boolean isMute);

    void onSeatClose(int index, boolean isClose);

    void onTRTCAnchorEnter(String userId);

    void onTRTCAnchorExit(String userId);

    void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onUserMicrophoneMute(String userId, boolean mute);

    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    void onReceiveNewInvitation(String id, String inviter, String cmd, String content);

    void onInviteeAccepted(String id, String invitee);

    void onInviteeRejected(String id, String invitee);

    void onInvitationCancelled(String id, String inviter);

    void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo);

    /** A room custom message; cmd is its "type". */
    void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo);

    /** TRTC switched the local user to audience (mic off). */
    void onSwitchToAudience();

    /** TRTC switched the local user to anchor (may speak). */
    void onSwitchToAnchor();
}
