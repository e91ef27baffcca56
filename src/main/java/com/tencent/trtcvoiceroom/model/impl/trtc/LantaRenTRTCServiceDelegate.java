package com.tencent.trtcvoiceroom.model.impl.trtc;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

/**
 * What the TRTC half of the voice room (LantaRenTRTCService, and the battle sub cloud
 * LantaRenSubTRTCService) reports about the audio room.
 */
public interface LantaRenTRTCServiceDelegate {
    void onTRTCAnchorEnter(String userId);

    void onTRTCAnchorExit(String userId);

    void onTRTCAudioAvailable(String userId, boolean available);

    void onError(int errorCode, String errorMsg);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    /** The local user's TRTC role changed (TRTCCloudDef.TRTCRoleAnchor or TRTCRoleAudience). */
    default void onSwitchRole(int role) {
    }
}
