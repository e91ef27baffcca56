/*
 * Uploads a view's identifying values (view id, page name and path) together with a display name
 * and optional filter, text-change, key and content fields, and reports the outcome to a listener.
 * A Builder takes the six required values and lets the optional ones be set by chained calls; the
 * constructor copies all of them into final fields. postConfigRequest sends every field as a form
 * POST on the shared OkHttp client through the Firebase Performance wrapper. The listener hears
 * true only for an HTTP success whose parsed result code is 100.
 */
package com.netease.caipiao.dcsdk.request;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.request.type.ViewNameConfigData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ViewNameConfigRequest {
    private final String appKey;
    private final String appVersion;
    private final String viewId;
    private final String pageName;
    private final String path;
    private final String displayName;
    private final String filterName;
    /**
     * Sent as its decimal string; the Builder default is 1, and NOT_IGNORE_TEXT gives 0.
     */
    private final int ignoreTextChange;
    private final String filterInfo;
    private final String key;
    private final String content;


    public interface ViewNameConfigListener extends AbsRequestListener {

    }

    /**
     * Throws, so a request can only be made through the Builder constructor.
     */
    private ViewNameConfigRequest() {
        throw new RuntimeException("can not construct ViewNameConfigRequest with no param");
    }


    /**
     * Returns false only for a null listener; true means the call was queued, not that it
     * succeeded, and the listener is called later on an OkHttp callback thread.
     */
    public boolean postConfigRequest(final ViewNameConfigListener listener) {
        if (listener == null) return false;

        final FormBody formBody = new FormBody
                .Builder()
                .add("appKey", appKey)
                .add("appVersion", appVersion)
                .add("viewId", viewId)
                .add("pageName", pageName)
                .add("path", path)
                .add("displayName", displayName)
                .add("filterName", filterName)
                .add("filterInfo", filterInfo)
                .add("ignoreTextChange", Integer.toString(ignoreTextChange))
                .add("key", key)
                .add("content", content)
                .build();
        // The address is fixed in code rather than built from Sprite's scheme and domain.
        Request request = new Request.Builder().url("http://config.example/open/button/mapping/add").post(formBody).build();
        Call call = Sprite.getInstance().getOkHttpClient().newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.isSuccess(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A network error, a non-2xx status or a missing body counts as failure; the body
                // is closed when present so the connection is released.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    listener.isSuccess(false);
                    if (response != null && response.body() != null) response.body().close();
                    return;
                }
                ResponseBody body = response.body();
                String result = body.string();
                ViewNameConfigData configData = ViewNameConfigData.parseFromJson(result);
                // A result code other than 100, or a null parse result, is reported as failure; in
                // both outcomes the body is closed before the listener is told.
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
     * Required values are fixed in the constructor; the optional strings start empty and
     * ignoreTextChange starts at 1, and each setter returns the builder for chaining.
     */
    public static class Builder {
        public static final int NOT_IGNORE_TEXT = 0;
        private static final int IGNORE_TEXT_DEFAULT = 1;
        private static final String FILTER_NAME_DEFAULT = "";
        private static final String FILTER_INFO_DEFAULT = "";
        private static final String KEY_DEFAULT = "";
        private static final String CONTENT_DEFAULT = "";
        private final String appkey;
        private final String appVersion;
        private final String viewId;
        private final String pageName;
        private final String path;
        private final String displayName;
        private String filterName = FILTER_NAME_DEFAULT;
        private int ignoreTextChange = IGNORE_TEXT_DEFAULT;
        private String filterInfo = FILTER_INFO_DEFAULT;
        private String key = KEY_DEFAULT;
        private String content = CONTENT_DEFAULT;

        public Builder(String appkey, String appVersion, String viewId, String pageName, String path, String displayName) {
            this.appkey = appkey;
            this.appVersion = appVersion;
            this.viewId = viewId;
            this.pageName = pageName;
            this.path = path;
            this.displayName = displayName;
        }


        /**
         * Static accessors that the request constructor uses to read each builder value.
         */
        public static String getAppkey(Builder builder) {
            return builder.appkey;
        }

        public static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        public static String getViewId(Builder builder) {
            return builder.viewId;
        }

        public static String getPageName(Builder builder) {
            return builder.pageName;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }


        public static String getDisplayName(Builder builder) {
            return builder.displayName;
        }

        public static String getFilterName(Builder builder) {
            return builder.filterName;
        }

        public static int getIgnoreTextChange(Builder builder) {
            return builder.ignoreTextChange;
        }

        public static String getFilterInfo(Builder builder) {
            return builder.filterInfo;
        }

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static String getContent(Builder builder) {
            return builder.content;
        }

        /**
         * These setters store the value exactly as passed, with no null or empty check, replacing
         * the default.
         */
        public Builder filterName(String filterName) {
            this.filterName = filterName;
            return this;
        }

        /**
         * Any int is accepted; pass NOT_IGNORE_TEXT, which is 0, to override the default of 1.
         */
        public Builder ignoreTextChange(int or) {
            this.ignoreTextChange = or;
            return this;
        }

        public Builder filterInfo(String filterInfo) {
            this.filterInfo = filterInfo;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Lists the values one per line with their names, in a different order from the form
         * fields.
         */
        @Override
        public String toString() {
            return "displayName='" + displayName + "\'\n" +
                    "pageName='" + pageName + "\'\n" +
                    "path='" + path + "\'\n" +
                    "viewId='" + viewId + "\'\n" +
                    "filterName='" + filterName + "\'\n" +
                    "ignoreTextChange=" + ignoreTextChange + "\'\n" +
                    "filterInfo='" + filterInfo + "\'\n" +
                    "key='" + key + "\'\n" +
                    "content='" + content + "\'\n" +
                    "appkey='" + appkey + "\'\n" +
                    "appVersion='" + appVersion + "\'\n";

        }
    }

    /**
     * Copies all eleven values, defaults included, so every form field is present in the request.
     */
    public ViewNameConfigRequest(Builder builder) {
        this.appKey = Builder.getAppkey(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.viewId = Builder.getViewId(builder);
        this.pageName = Builder.getPageName(builder);
        this.path = Builder.getPath(builder);
        this.displayName = Builder.getDisplayName(builder);
        this.filterName = Builder.getFilterName(builder);
        this.ignoreTextChange = Builder.getIgnoreTextChange(builder);
        this.filterInfo = Builder.getFilterInfo(builder);
        this.key = Builder.getKey(builder);
        this.content = Builder.getContent(builder);
    }
}
