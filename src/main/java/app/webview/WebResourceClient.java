/*
 * Serves WebView resource requests. A URL containing both engine markers is answered from
 * GameEngineLoader's stream. When interceptRemote is set, other images, CSS, JS and JSON are
 * fetched through an OkHttp client with a 350 MiB disk cache and passed to the WebView. Any miss
 * or failure returns null or the superclass answer, and the WebView then loads the resource
 * itself. Starting a page sets pageLoading, and finishing a page then tells the listener to hide
 * its loading view.
 */
package app.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.galviza.framework.base.FwApp;

import app.bundle.install.GameEngineLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WebResourceClient extends WebViewClient {

    public final OkHttpClient httpClient;
    public boolean pageLoading = false;
    public final boolean interceptRemote;
    public final PageLoadingListener loadingListener;

    public WebResourceClient(PageLoadingListener listener, boolean interceptRemote) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 350 * 1024 * 1024 = 367,001,600 bytes, which fits in an int.
        int cacheSize = 350 * 1024 * 1024;
        // Cached responses are stored in a "game" subfolder of that cache directory.
        builder.cache(new Cache(new File(FwApp.b.getCacheDir().getAbsolutePath() + "/game"), cacheSize));
        this.httpClient = builder.build();
        this.loadingListener = listener;
        this.interceptRemote = interceptRemote;
    }

    /**
     * The engine bundle is checked first; a remote fetch is tried only when that gives null and
     * interceptRemote is set. Returning null lets the WebView load the resource normally.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            WebResourceResponse bundleResponse = buildBundleResponse(url);
            if (bundleResponse == null && this.interceptRemote) {
                return fetchRemote(request);
            }
            return bundleResponse;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            // Only RuntimeExceptions are caught here; in that case the superclass default is
            // returned.
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // This String overload only checks the engine bundle and never goes to the network.
        return buildBundleResponse(url);
    }

    @Nullable
    public static WebResourceResponse buildBundleResponse(String url) {
        if (url.endsWith(".js")) {
            // Every .js URL is logged at error level under the tag "js" before matching.
            Log.e("js", url);
        }
        // Both substrings must appear; if opening the stream throws, the error is printed and null
        // is returned.
        if (url.contains("cocos2d-js") && url.contains("com.soldaren.melnorix")) {
            try {
                return new WebResourceResponse("application/javascript", "utf-8", GameEngineLoader.openEngineStream());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.pageLoading = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // showLoading(false) runs only after a page start has been seen, so loadingListener must
        // be non-null by then.
        if (this.pageLoading) {
            PageLoadingListener listener = this.loadingListener;
            listener.showLoading(false);
        }
    }

    @Nullable
    public final WebResourceResponse fetchRemote(WebResourceRequest request) {
        String url = request.getUrl().toString();
        // The suffix is checked on the full URL, so "a.js?v=2" fails the test and is not fetched.
        if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".webp") || url.endsWith(".css")
                || url.endsWith(".js") || url.endsWith(".json")) {
            try {
                Request.Builder building = new Request.Builder();
                Map<String, String> headers = request.getRequestHeaders();
                // The WebView's request headers are copied onto the OkHttp request.
                for (String key : headers.keySet()) {
                    building.addHeader(key, headers.get(key));
                }
                // A max-age of Integer.MAX_VALUE seconds accepts a cached copy of any age.
                CacheControl cacheControl = new CacheControl.Builder().maxAge(Integer.MAX_VALUE, TimeUnit.SECONDS).build();
                Request remoteRequest = building.url(url).cacheControl(cacheControl).build();
                // Runs the call synchronously on the calling thread, with Firebase performance
                // tracing.
                Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(remoteRequest));
                // Responses outside 200–299 are closed and give null, so the WebView loads the
                // resource itself.
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }
                MediaType bodyType = response.body().contentType();
                // The server's header is preferred; the fallback bodyType.type() is only the
                // top-level part, such as "image" for image/png.
                String contentType = response.header("content-type", bodyType != null ? bodyType.type() : null);
                // The charset comes from the body's content type, defaulting to "utf-8".
                String contentEncoding = bodyType != null && bodyType.charset() != null ? bodyType.charset().name() : "utf-8";
                // The body stream is passed to the WebView without being read here.
                WebResourceResponse remoteResponse = new WebResourceResponse(contentType, contentEncoding, response.body().byteStream());
                Headers respHeaders = response.headers();
                HashMap<String, String> mapHeaders = new HashMap<>();
                boolean hasAllowOrigin = false;
                for (int i = 0; i < respHeaders.size(); i++) {
                    String name = respHeaders.name(i);
                    // get(name) returns the last value for that name, so repeated headers end up
                    // as one map entry.
                    String value = respHeaders.get(name);
                    if ("Access-Control-Allow-Origin".equalsIgnoreCase(name)) {
                        hasAllowOrigin = true;
                    }
                    mapHeaders.put(name, value);
                }
                // "*" is added only when the server sent no allow-origin header in any letter
                // case.
                if (!hasAllowOrigin) {
                    mapHeaders.put("access-control-allow-origin", "*");
                }
                remoteResponse.setResponseHeaders(mapHeaders);
                return remoteResponse;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Notified with false when a page finishes after a start has been seen.
     */
    public interface PageLoadingListener {
        void showLoading(boolean loading);
    }
}
