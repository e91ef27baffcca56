/*
 * Fetches the app's encrypted custom-data descriptions from the server and loads them into
 * CustomDataManager. requestKVCAsync builds a request from Sprite's app key, the app version code,
 * the Android SDK level, the session and device ids and the current time. It sets a static flag
 * and posts the request, and the listener clears the flag whatever the outcome. On a good response
 * the manager is emptied, then each list entry is decoded, decrypted, parsed into a
 * DataDescription and added.
 */
package com.netease.caipiao.dcsdk.request;

import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.customdata.CustomDataManager;
import com.netease.caipiao.dcsdk.customdata.type.DataDescription;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.request.type.KVCGetData;
import com.netease.caipiao.dcsdk.utils.AndroidVersionHelper;
import com.netease.caipiao.dcsdk.utils.SecurityUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class KVCGetRequest {

    public interface KVCGetListener extends AbsRequestListener {

    }

    /**
     * Volatile because it is written on OkHttp's callback thread and read on the caller's; while
     * true, further calls to requestKVCAsync are dropped.
     */
    private volatile static boolean requesting;


    public static void clearRequesting() {
        requesting = false;
    }


    /**
     * Does nothing while a previous fetch is outstanding; the flag is reset on success and failure
     * alike, so a failed fetch does not block later ones.
     */
    public static void requestKVCAsync() {
        if (requesting) return;
        int versionCode = AndroidVersionHelper.getVersionCode(Sprite.getInstance().getApplicationContext());
        KVCGetRequest.Builder builder = new KVCGetRequest.Builder(Sprite.getInstance().getAppKey(),
                Integer.toString(versionCode),
                Integer.toString(Build.VERSION.SDK_INT));
        builder.sessionId(Sprite.getInstance().getSessionId());
        builder.deviceId(Sprite.getInstance().getDeviceId());
        // The wall-clock time in milliseconds at the moment the request is built, as a decimal
        // string.
        builder.clientTime(String.valueOf(System.currentTimeMillis()));
        KVCGetRequest getRequest = new KVCGetRequest(builder);
        requesting = true;
        getRequest.postGetRequest(new KVCGetListener() {
            @Override
            public void isSuccess(boolean isSuccess) {
                KVCGetRequest.clearRequesting();
            }
        });
    }


    private final String appKey;
    private final String appVersion;
    private final String systemVersion;
    private String sessionId = "";
    private String deviceId = "";
    private String clientTime = "";


    /**
     * Returns false only for a null listener; otherwise it queues the POST to Sprite's KVC get URL
     * and returns true before any response arrives.
     */
    public boolean postGetRequest(final KVCGetListener listener) {
        if (listener == null) return false;
        final FormBody formBody = new FormBody
                .Builder()
                .add("appKey", appKey)
                .add("appVersion", appVersion)
                .add("systemVersion", systemVersion)
                .add("sessionId", sessionId)
                .add("deviceId", deviceId)
                .add("clientTime", clientTime)
                .build();

        Request request = new Request.Builder().url(Sprite.getInstance().getKvcGetUrl()).post(formBody).build();
        Call call = Sprite.getInstance().getOkHttpClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.isSuccess(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A network error, a non-2xx status or a missing body is failure; the body is
                // closed when present to release the connection.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    listener.isSuccess(false);
                    if (response != null && response.body() != null) response.body().close();
                    return;
                }

                ResponseBody body = response.body();
                try {
                String result = body.string();
                KVCGetData kvcResultData = KVCGetData.parseFromJson(result);
                // A result code other than 100, a null parse result or a missing data list is
                // failure, and the manager is left as it was.
                if (kvcResultData == null
                        || kvcResultData.getResultCode() != 100
                        || kvcResultData.getDataList() == null) {
                    listener.isSuccess(false);
                    body.close();
                    return;
                }

                List<String> dataList = kvcResultData.getDataList();
                // Cleared before the loop, so a successful response with an empty list leaves no
                // descriptions loaded.
                CustomDataManager.INSTANCE.clearManager();
                for (String content : dataList) {
                    // Double quotes are stripped first; an entry that becomes empty, fails Base64
                    // decoding or decrypts to an empty string is skipped rather than failing the
                    // whole fetch.
                    content = content.replace("\"", "");
                    if (TextUtils.isEmpty(content)) continue;
                    byte[] resourceContent;
                    try {
                        resourceContent = SecurityUtil.base64Decode(content);
                    } catch (Exception e) {
                        continue;
                    }
                    String plainJson = SecurityUtil.des3Decrypt(resourceContent, "DES3_KEY_PLACEHOLDER", "UTF-8");
                    Logger.debug("kvc", "KVC get plainJson=%s", plainJson);
                    if (TextUtils.isEmpty(plainJson)) continue;
                    DataDescription description = DataDescription.parseFromJson(plainJson);
                    CustomDataManager.INSTANCE.addDataDescription(description);
                }
                listener.isSuccess(true);
                body.close();
                } catch (Exception e) {
                    listener.isSuccess(false);
                    body.close();
                }
            }
        });

        return true;
    }

    /**
     * The three constructor values are required, while the session id, device id and client time
     * default to an empty string.
     */
    public static final class Builder {
        private final String appKey;
        private final String appVersion;
        private final String systemVersion;
        private String sessionId = "";
        private String deviceId = "";
        private String clientTime = "";

        public Builder(String appKey, String appVersion, String systemVersion) {
            this.appKey = appKey;
            this.appVersion = appVersion;
            this.systemVersion = systemVersion;
        }

        public static String getAppKey2(Builder builder) {
            return builder.appKey;
        }

        public static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        public static String getSystemVersion(Builder builder) {
            return builder.systemVersion;
        }

        public static String getSessionId2(Builder builder) {
            return builder.sessionId;
        }

        public static String getDeviceId2(Builder builder) {
            return builder.deviceId;
        }

        public static String getClientTime(Builder builder) {
            return builder.clientTime;
        }


        /**
         * Like deviceId and clientTime, a null or empty value keeps the empty-string default, so
         * the form field is still sent, just blank.
         */
        public Builder sessionId(String sessionId) {
            if (!TextUtils.isEmpty(sessionId)) {
                this.sessionId = sessionId;
            }
            return this;
        }

        public Builder deviceId(String deviceId) {
            if (!TextUtils.isEmpty(deviceId)) {
                this.deviceId = deviceId;
            }
            return this;
        }

        public Builder clientTime(String clientTime) {
            if (!TextUtils.isEmpty(clientTime)) {
                this.clientTime = clientTime;
            }
            return this;
        }

    }

    /**
     * Copies every builder value, the empty-string defaults included, into the request.
     */
    public KVCGetRequest(Builder builder) {
        this.appKey = Builder.getAppKey2(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.systemVersion = Builder.getSystemVersion(builder);
        this.sessionId = Builder.getSessionId2(builder);
        this.deviceId = Builder.getDeviceId2(builder);
        this.clientTime = Builder.getClientTime(builder);
    }
}
