/*
 * LiveData observer reused by several components, with the mode deciding how the emitted value is
 * cast and which handler gets it. Modes 0 to 3 pass the value to static handlers on the Me V3
 * page, game center, set profile and set password screens. Those handlers receive it as UserInfo,
 * Class, Boolean and String respectively. Any other mode treats the target as a FloatCallService.
 * It then refreshes the floating ball's info text from that service's call data and audio chat
 * data.
 */
package com.melnorix.user.ui.me;

import android.content.ComponentCallbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.match.MatchDetail;
import com.galviza.func.match.chat.data.AudioChatLiveData;
import com.galviza.func.match.float_.FloatCallData;
import com.galviza.func.match.service.FloatCallService;
import com.galviza.game.fragment.GameCenterFragment;

import floatball.FloatBallManager;
import com.galviza.login.act.SetProfileActivity;
import com.galviza.login.fragment.SetPasswordFragment;

public final class MeProfileObserver implements Observer {
    public final int mode;
    public final ComponentCallbacks target;

    public MeProfileObserver(ComponentCallbacks componentCallbacks, int i) {
        this.mode = i;
        this.target = componentCallbacks;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer floatType;
        Integer voiceType;
        int i = this.mode;
        ComponentCallbacks componentCallbacks = this.target;
        switch (i) {
            case 0:
                HomePageMeV3BottomFragment.onUserInfoChanged((HomePageMeV3BottomFragment) componentCallbacks, (UserInfo) obj);
                return;
            case 1:
                GameCenterFragment.onFragmentClassChanged((GameCenterFragment) componentCallbacks, (Class) obj);
                return;
            case 2:
                SetProfileActivity.onStatusChanged((SetProfileActivity) componentCallbacks, (Boolean) obj);
                return;
            case 3:
                SetPasswordFragment.onMessageChanged((SetPasswordFragment) componentCallbacks, (String) obj);
                return;
            default:
                FloatCallService floatCallService = (FloatCallService) componentCallbacks;
                Long l9 = (Long) obj;
                FloatCallData floatCallData = floatCallService.callData;
                // Only a float type of 2 changes the ball. Missing call data or a missing float
                // type counts as -1, so the text is left untouched.
                if (((floatCallData == null || (floatType = floatCallData.getFloatType()) == null) ? -1 : floatType.intValue()) == 2) {
                    FloatCallData floatCallData2 = floatCallService.callData;
                    // With the literal first, a null call data or null refer simply compares
                    // unequal instead of throwing.
                    if ("match".equals(floatCallData2 != null ? floatCallData2.getRefer() : null)) {
                        AudioChatLiveData audioChatLiveData = floatCallService.getAudioChatLiveData();
                        if (audioChatLiveData != null) {
                            LiveData liveData = audioChatLiveData.getMatchDetail();
                            if (liveData != null) {
                                MatchDetail matchDetail2 = (MatchDetail) liveData.getValue();
                                // The free-time text is shown only when every link in this chain
                                // exists and voiceType is 1. Otherwise control falls through to
                                // the display-time text below. Example: float type 2, refer
                                // "match" and voiceType 0 shows getDisplayTime, while voiceType 1
                                // shows getFreeTimeRemaining.
                                if (matchDetail2 != null && (voiceType = matchDetail2.getVoiceType()) != null && voiceType.intValue() == 1) {
                                    FloatBallManager floatBallManager = FloatBallManager.instance;
                                    AudioChatLiveData audioChatLiveData2 = floatCallService.getAudioChatLiveData();
                                    String h = audioChatLiveData2 != null ? audioChatLiveData2.getFreeTimeRemaining() : null;
                                    // getClass throws NullPointerException here if
                                    // FloatBallManager.instance is null, before the ball view is
                                    // touched.
                                    floatBallManager.getClass();
                                    floatBallManager.getFloatBallView().getBinding().tvInfo.setText(h);
                                    return;
                                }
                            }
                        }
                    }
                    FloatBallManager floatBallManager2 = FloatBallManager.instance;
                    AudioChatLiveData audioChatLiveData3 = floatCallService.getAudioChatLiveData();
                    // Missing audio chat data passes null to setText, which TextView shows as
                    // empty text.
                    String g = audioChatLiveData3 != null ? audioChatLiveData3.getDisplayTime() : null;
                    floatBallManager2.getClass();
                    floatBallManager2.getFloatBallView().getBinding().tvInfo.setText(g);
                    return;
                }
                return;
        }
    }
}
