// Stand-in for Tencent TRTC's TRTCCloudDef (the real SDK needs native libraries): constants and
// parameter/result types used with TRTCCloud.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;

    public static final int TRTCSystemVolumeTypeAuto = 0;
    public static final int TRTCSystemVolumeTypeMedia = 1;
    public static final int TRTCSystemVolumeTypeVOIP = 2;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static final int TRTC_QUALITY_UNKNOWN = 0;
    public static final int TRTC_QUALITY_Excellent = 1;
    public static final int TRTC_QUALITY_Good = 2;
    public static final int TRTC_QUALITY_Poor = 3;
    public static final int TRTC_QUALITY_Bad = 4;
    public static final int TRTC_QUALITY_Vbad = 5;
    public static final int TRTC_QUALITY_Down = 6;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId = "";
        public String userSig = "";
        public int roomId;
        public String strRoomId = "";
        public int role = TRTCRoleAnchor;
        public String privateMapKey = "";
        public String businessInfo = "";
        public String streamId = "";
        public String userDefineRecordId = "";

        public TRTCParams() {
        }

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
        /** Voice activity detected (1) or not (0). */
        public int vad;

        @Override
        public String toString() {
            return "TRTCVolumeInfo{userId=" + userId + ", volume=" + volume + ", vad=" + vad + "}";
        }
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
