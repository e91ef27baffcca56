package com.tencent.trtcvoiceroom.model;

import java.util.List;

/**
 * Result callbacks of the voice-room engine (TRTCVoiceRoom); all are called on the main thread.
 */
public class TRTCVoiceRoomCallback {

    /**
     * Result of an action: code 0 is success, anything else is the TRTC/IM error code.
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    /**
     * Profiles asked for with getUserInfoList; the list is empty (never null) on failure.
     */
    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list);
    }

    /**
     * Success half of a room entry that reports both halves at once.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Failure half of a room entry: the error code of the half that failed.
     */
    public interface ErrorCallback {
        void onError(int code);
    }
}
