/*
 * Publishes the signed-in user's profile to the Tencent IM SDK and sends IM-related analytics
 * events. One lazily created instance is shared, and creating it posts an ImInitTask to the main
 * thread. ImSdkListener and LoginCallback write loginTime when a connect or login succeeds, and
 * report() attaches that value to each event. updateUserProfile checks login state, the upload
 * flag and the user id, packs UserInfo fields into the SDK's custom-info map, and leaves the
 * outcome to a ProfileCallback.
 */
package app.im;

import android.text.TextUtils;
import android.util.Log;

import app.util2.JsonUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.ThreadHelper;
import com.galviza.audiolive.common.utils.UploadImInfoFlag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImManager {
    /**
     * Null until the first getInstance call.
     */
    public static ImManager instance;
    /**
     * IM server time saved on connect or login success; it stays 0 until then and is sent as the
     * extra field of every report.
     */
    public long loginTime;

    /**
     * Synchronized so that concurrent first calls create one instance; the ImInitTask is only
     * queued on the main thread here and does not run inside this call.
     */
    public static synchronized ImManager getInstance() {
        if (instance == null) {
            ImManager manager = new ImManager();
            manager.loginTime = 0;

            ThreadHelper.postMain(new ImInitTask(manager));

            instance = manager;
        }
        return instance;
    }

    /**
     * Static helper that takes the manager only to read loginTime. A null or empty event name
     * sends nothing, and any exception from the SDK or the builder is swallowed, so reporting
     * never throws into SDK callbacks. The action parameter is the text "true" or "false",
     * depending on whether the SDK login status equals 1.
     */
    public static void report(ImManager manager, String eventName, String extra2, String extra3, String extra4) {
        try {
            if (!TextUtils.isEmpty(eventName)) {
                new ReportBuilder()
                        .eventName(eventName)
                        .refer("IMManager")
                        .actionParam(String.valueOf(V2TIMManager.getInstance().getLoginStatus() == 1))
                        .extra(String.valueOf(manager.loginTime)).extra2(extra2).extra3(extra3).extra4(extra4)
                        .send();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The four early returns only log and never call the callback, so a caller waiting for
     * onResult hears nothing in those cases. The callback is reached later through
     * ProfileCallback, and a null callback is accepted.
     */
    public void updateUserProfile(final ProfileUpdateCallback callback) {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            Log.e("IMManager", "set profile fail, not login yet.");
            return;
        }
        if (!UploadImInfoFlag.isUploadImInfoEnabled()) {
            Log.e("IMManager", "not update user profile.");
            return;
        }
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();

        if (userInfo == null) {
            Log.e("IMManager", "set profile fail, not userid not match.");
            return;
        }
        // The profile is sent only when the app's user id equals the IM login user;
        // TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(userInfo.getUserId(), V2TIMManager.getInstance().getLoginUser())) {
            Log.e("IMManager", "set profile fail, not userid not match.");
            return;
        }

        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setFaceUrl(userInfo.getHeadAvatar());
        v2TIMUserFullInfo.setNickname(userInfo.getNickName());
        // The self-signature slot carries the effects URL, not a text signature.
        v2TIMUserFullInfo.setSelfSignature(userInfo.getEffectsUrl());

        // Each value is stored as UTF-8 bytes, and a null source becomes a zero-length array, so
        // the key is still written.
        HashMap<String, byte[]> customInfo = new HashMap<>();
        //自定义字段示例：聊天气泡
        String temp = "";
        if (userInfo.getChatBubbleUrl() != null) {
            temp = userInfo.getChatBubbleUrl();
        }
        customInfo.put("bubble", temp.getBytes(StandardCharsets.UTF_8));

        //自定义字段示例：等级
        temp = "";
        if (userInfo.getLevelUrl() != null) {
            temp = userInfo.getLevelUrl();
        }
        customInfo.put("levelUrl", temp.getBytes(StandardCharsets.UTF_8));
        //自定义字段示例：财富等级
        temp = "";
        if (userInfo.getWealthLevelUrl() != null) {
            temp = userInfo.getWealthLevelUrl();
        }
        customInfo.put("weaLvUrl", temp.getBytes(StandardCharsets.UTF_8));

        //自定义字段示例：vip 图标
        temp = "";
        if (userInfo.getVipUrl() != null) {
            temp = userInfo.getVipUrl();
        }
        customInfo.put("vipUrl", temp.getBytes(StandardCharsets.UTF_8));
        //自定义字段：新人图标
        temp = "";
        if (userInfo.getUserNewUrl() != null) {
            temp = userInfo.getUserNewUrl();
        }
        customInfo.put("newUrl", temp.getBytes(StandardCharsets.UTF_8));
        //自定义字段示例：家族标签
        temp = "";
        if (userInfo.getFamilyTag() != null) {
            // Family tag, name style and content style are turned into JSON text with
            // JsonUtils.toJson2 before they are encoded.
            temp = JsonUtils.toJson2(userInfo.getFamilyTag());
        }
        customInfo.put("fmlTag", temp.getBytes(StandardCharsets.UTF_8));

        //自定义字段示例：性别
        customInfo.put("gender", String.valueOf(userInfo.getGender()).getBytes(StandardCharsets.UTF_8));

        //自定义字段示例：贵族标签
        temp = "";
        if (userInfo.getAristocratUrl() != null) {
            temp = userInfo.getAristocratUrl();
        }
        customInfo.put("aristUrl", temp.getBytes(StandardCharsets.UTF_8));

        //自定义字段：昵称样式
        temp = "";
        if (userInfo.getNickNameStyle() != null) {
            temp = JsonUtils.toJson2(userInfo.getNickNameStyle());
        }
        customInfo.put("nameSty", temp.getBytes(StandardCharsets.UTF_8));

        //自定义字段：年龄
        customInfo.put("age", String.valueOf(userInfo.getAge()).getBytes(StandardCharsets.UTF_8));

        //角色标签
        customInfo.put("roleTag", (userInfo.getIdentityTagName() == null ? "" : String.valueOf(userInfo.getIdentityTagName())).getBytes(StandardCharsets.UTF_8));

        //deeplink
        customInfo.put("deeplink", (userInfo.getDeepLinkUrl() == null ? "" : String.valueOf(userInfo.getDeepLinkUrl())).getBytes(StandardCharsets.UTF_8));

        //content style
        temp = "";
        if (userInfo.getContentStyle() != null) {
            temp = JsonUtils.toJson2(userInfo.getContentStyle());
        }
        customInfo.put("conStyle", temp.getBytes(StandardCharsets.UTF_8));
        // Any exception in the badge block is dropped and the profile is still sent, possibly
        // without badgeUrl and badgeIc.
        try {
            List<String> badgeIconRemoteUrl = userInfo.getBadgeIconList();
            if (badgeIconRemoteUrl != null) {
                // Lists longer than five are split: the first five URLs go to badgeUrl and the
                // rest to badgeIc, each as a JSON array. Seven URLs give five in badgeUrl and two
                // in badgeIc, while exactly five put all of them in badgeUrl and leave badgeIc
                // empty.
                if (badgeIconRemoteUrl.size() > 5) {
                    List<String> picStr = new ArrayList<>();
                    List<String> videoStr = new ArrayList<>();
                    for (int i = 0; i < badgeIconRemoteUrl.size(); i++) {
                        String url = badgeIconRemoteUrl.get(i);
                        if (i < 5) {
                            picStr.add(url);
                        } else {
                            videoStr.add(url);
                        }
                    }
                    customInfo.put("badgeUrl", JsonUtils.toJson2(picStr).getBytes(StandardCharsets.UTF_8));
                    customInfo.put("badgeIc", JsonUtils.toJson2(videoStr).getBytes(StandardCharsets.UTF_8));
                } else {
                    customInfo.put("badgeUrl", JsonUtils.toJson2(badgeIconRemoteUrl).getBytes(StandardCharsets.UTF_8));
                    customInfo.put("badgeIc", "".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                customInfo.put("badgeUrl", "".getBytes(StandardCharsets.UTF_8));
                customInfo.put("badgeIc", "".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
        }

        // setSelfInfo answers asynchronously; ProfileCallback relays the result to the callback
        // and reports any error.
        v2TIMUserFullInfo.setCustomInfo(customInfo);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new ProfileCallback(this, callback));
    }

    /** Told how a profile upload ended: code 0 on success, else the IM error code and text. */
    public interface ProfileUpdateCallback {
        void onResult(int code, String desc);
    }
}
