/*
 * Fetches the list of configured page names for this app with an asynchronous GET and stores it in
 * Sprite. Page config is switched off before the request and back on only when the parsed response
 * carries result code "100", so a failed call, an unparsable body or any other code leaves it off.
 */
package com.netease.caipiao.dcsdk.circle.request;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.circle.request.response.PagesGetResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class PagesGetRequest {

    private static final String URL = "https://data.example/view/page/list";
    private String appKey;
    private boolean filter;
    private String params;

    private PagesGetRequest(String appKey, boolean filter) {
        this.appKey = appKey;
        this.filter = filter;
        // The query string is built once here; for appKey "abc" and filter true it is
        // "?appkey=abc&filter=true", which getPagesConfig appends to URL.
        this.params = new StringBuilder("?appkey=").append(appKey)
                .append("&filter=").append(String.valueOf(filter)).toString();
    }

    public static void GetPagesConfig(boolean filter) {
        Sprite.getInstance().setEnablePageConfig(false);
        PagesGetRequest pagesInfoRequest = new PagesGetRequest(Sprite.getInstance().getAppKey(), filter);
        pagesInfoRequest.getPagesConfig();
    }

    public void getPagesConfig() {
        Request request = new Request.Builder().url(URL + params).get().build();
        Call call = Sprite.getInstance().getOkHttpClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.body() != null) {
                    // string() reads and consumes the whole body, so it can be read only once per
                    // response.
                    String responseString = response.body().string();
                    PagesGetResponse pagesGetResponse = PagesGetResponse.parseFromJson(responseString);
                    if (pagesGetResponse != null && "100".equals(pagesGetResponse.getResultCode())) {
                        Sprite.getInstance().setPageNames(pagesGetResponse.getDataList());
                        Sprite.getInstance().setEnablePageConfig(true);
                    }
                }
            }
        });
    }

}
