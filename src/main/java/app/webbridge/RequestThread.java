/*
 * Fetches a URL with a GET on the app's default OkHttp client and returns the raw body text to a
 * web page's callback context. run builds the request and enqueues it, so the network work happens
 * on OkHttp's dispatcher threads rather than this one. Both outcomes are posted to the main thread
 * through ThreadHelper before the callback is touched. A transport failure or a failure reading
 * the body sends error("request failed"); otherwise the whole body string goes to success.
 */
package app.webbridge;

import androidx.annotation.NonNull;

import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.galviza.audiolive.common.utils.ThreadHelper;

import java.io.IOException;

import app.api2.HttpClients;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestThread extends Thread {
    public final String url;
    public final LDJSCallbackContext callback;

    public RequestThread(String url, LDJSCallbackContext callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        super.run();

        // Request.Builder only accepts an http or https URL here, so the page's url must be one.
        Request request = new Request.Builder()
                .url(url)
                .build();
        //得到call
        Call call = HttpClients.getDefaultClient().newCall(request);
        //执行异步http请求，并设置回调
        call.enqueue(new Callback() {
            //请求失败时回调
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                ThreadHelper.postMain(() -> {
                    if (callback != null) {
                        callback.error("request failed");
                    }
                });
            }

            //请求成功时回调
            @Override
            public final void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                final String body;
                try {
                    // string() reads the whole body into memory and closes it. There is no status
                    // check, so the body of a 404 or 500 reply reaches the page through success as
                    // well.
                    body = response.body().string();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ThreadHelper.postMain(() -> {
                        if (callback != null) {
                            callback.error("request failed");
                        }
                    });
                    return;
                }
                ThreadHelper.postMain(() -> {
                    if (callback == null) {
                        return;
                    }
                    try {
                        callback.success(body);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
        });
    }
}
