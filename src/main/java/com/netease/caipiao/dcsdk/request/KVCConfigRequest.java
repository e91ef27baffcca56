/*
 * Sends encrypted configuration content to the server asynchronously and reports the outcome to a
 * listener. A Builder gathers the four form values, and the constructor copies them into final
 * fields. postConfigRequest encrypts the content, builds a form POST to Sprite's scheme and
 * domain, and enqueues it on the shared OkHttp client through the Firebase Performance wrapper.
 * The listener hears true only when the response is an HTTP success whose parsed result code is
 * 100.
 */
package com.netease.caipiao.dcsdk.request;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.request.type.KVCConfigData;
import com.netease.caipiao.dcsdk.utils.SecurityUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class KVCConfigRequest {


    public interface KVCConfigListener extends AbsRequestListener {

    }


    /**
     * Throws, so a request can only be made through the Builder constructor.
     */
    private KVCConfigRequest() {
        throw new RuntimeException("can not construct KVCConfigRequest with no param");
    }

    private final String appKey;
    private final String appVersion;
    private final String systemVersion;
    private final String content;

    /**
     * Returns false at once when the listener is null, the content is empty, or encryption or
     * Base64 encoding yields nothing; true means only that the call was queued, and the real
     * outcome reaches the listener later on an OkHttp callback thread.
     */
    public boolean postConfigRequest(final KVCConfigListener listener) {
        if (listener == null) return false;

        if (TextUtils.isEmpty(content)) return false;
        // The content is triple-DES encrypted as UTF-8 and then Base64 encoded, so the form field
        // carries text rather than raw bytes.
        byte[] desResource = SecurityUtil.des3Encrypt(content, "DES3_KEY_PLACEHOLDER", "UTF-8");
        if (desResource == null || desResource.length <= 0) return false;
        String contentEncode = SecurityUtil.base64Encode(desResource);
        if (TextUtils.isEmpty(contentEncode)) return false;

        final FormBody formBody = new FormBody
                .Builder()
                .add("appKey", appKey)
                .add("appVersion", appVersion)
                .add("systemVersion", systemVersion)
                .add("content", contentEncode)
                .build();

        Request request = new Request.Builder().url(Sprite.getInstance().getSchemeAndDomainName() + "/2/view/route/add").post(formBody).build();
        Call call = Sprite.getInstance().getOkHttpClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.isSuccess(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A network error, a non-2xx status or a missing body all count as failure; the
                // body is closed when present so the connection is released.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    listener.isSuccess(false);
                    if (response != null && response.body() != null) response.body().close();
                    return;
                }
                ResponseBody body = response.body();
                String result = body.string();
                KVCConfigData configData = KVCConfigData.parseFromJson(result);
                // A result code other than 100, or a null parse result, is reported as failure.
                if (configData == null || configData.getResultCode() != 100) {
                    body.close();
                    listener.isSuccess(false);
                    return;
                }

                body.close();
                listener.isSuccess(true);
            }
        });


        return true;
    }


    /**
     * Holds the four values the request needs; the fields are final, so every value is given up
     * front.
     */
    public static final class Builder {
        public static final String SYS_VERSION_ALL = "ALL";
        private final String appKey;
        private final String appVersion;
        private final String systemVersion;
        private final String content;

        public Builder(String appKey, String appVersion, String systemVersion, String content) {
            this.appKey = appKey;
            this.appVersion = appVersion;
            this.systemVersion = systemVersion;
            this.content = content;
        }

        public static String getAppKey(Builder builder) {
            return builder.appKey;
        }

        public static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        public static String getSystemVersion(Builder builder) {
            return builder.systemVersion;
        }

        public static String getContent(Builder builder) {
            return builder.content;
        }

        @Override
        public String toString() {
            return "appKey='" + appKey + "\'\n" +
                    "appVersion='" + appVersion + "\'\n" +
                    "systemVersion='" + systemVersion + "\'\n" +
                    "content='" + content + "\'\n";
        }
    }

    public KVCConfigRequest(Builder builder) {
        this.appKey = Builder.getAppKey(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.systemVersion = Builder.getSystemVersion(builder);
        this.content = Builder.getContent(builder);
    }
}
