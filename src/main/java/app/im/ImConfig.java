/*
 * Chooses the IM SDK app id, TRTC app id and channel id once at class load, taking the test values
 * when AppUrls.isTestEnv is true.
 */
package app.im;

import com.galviza.audiolive.common.config.AppUrls;

public final class ImConfig {
    public static final int sdkAppId = AppUrls.isTestEnv ? 1400604897 : 1400602544;

    public static final int trtcAppId = AppUrls.isTestEnv ? 40000014 : 40000012;
    public static final int channelId = AppUrls.isTestEnv ? 7009 : 7010;
}
