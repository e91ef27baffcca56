package com.tencent.trtcvoiceroom.model;

import java.util.HashMap;
import java.util.List;

/**
 * Data types of the voice-room engine.
 */
public class TRTCVoiceRoomDef {

    /**
     * One mic seat as the delegates see it. status: 0 free, 1 taken, 2 closed.
     */
    public static class SeatInfo {
        public static final int STATUS_UNUSED = 0;
        public static final int STATUS_USED = 1;
        public static final int STATUS_CLOSE = 2;

        public int status;
        /** The seat's microphone is muted (by the seat's owner or the room's admin). */
        public boolean mute;
        /** The seat was muted by an admin (forceMuteUser); the user cannot unmute it. */
        public boolean forceMute;
        public String userId;

        @Override
        public String toString() {
            return "SeatInfo{status=" + status + ", mute=" + mute + ", forceMute=" + forceMute + ", userId='" + userId + "'}";
        }
    }

    /**
     * Parameters of a room being created.
     */
    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        public boolean needRequest;
        public int seatCount;
        public List<SeatInfo> seatInfoList;
    }

    /**
     * A user's public profile, read from the IM profile (nick, face and custom fields).
     */
    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
        public String effectURL;
        public String gender;
        public String aristocratUrl;
        /** JSON of the name's colour style (LightTextConfig). */
        public String colorName;
        public String levelUrl;
        public String bubbleUrl;
        public String vipUrl;
        public String userNewUrl;
        public String deeplink;
        public String roleTag;
        public String wealthLevelUrl;
        /** JSON of the family tag (CustomTagConfig). */
        public String familyTag;
        /** Age as text; room messages parse it to a number. */
        public String age;
        /** The IM profile's custom fields; "conStyle" holds the header text style JSON. */
        public HashMap<String, byte[]> customUserInfoString = new HashMap<>();

        @Override
        public String toString() {
            return "UserInfo{userId='" + userId + "', userName='" + userName + "', userAvatar='" + userAvatar + "'}";
        }
    }

    /**
     * The room as the IM group describes it.
     */
    public static class RoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
        public boolean needRequest;

        @Override
        public String toString() {
            return "RoomInfo{roomId=" + roomId + ", roomName='" + roomName + "', ownerId='" + ownerId + "', memberCount=" + memberCount + "}";
        }
    }
}
