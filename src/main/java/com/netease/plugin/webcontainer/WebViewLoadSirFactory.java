/*
 * Drives LoadSir loading, error and success overlays for a single registered WebView, kept in one
 * lazily created singleton. registerLoadService wraps the view and installs a retry action.
 * onPageStarted records the start URL and clears any error mark, and onReceivedError marks the
 * view as failed. onPageFinished then shows the error overlay if the finishing view is the marked
 * one, and success otherwise. Two flags can switch overlays off or limit errors to the main page
 * URL. unRegisterLoadService drops all state, but only for the view that was registered.
 */
package com.netease.plugin.webcontainer;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.logging.AppLogger;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mars.xlog.Log;

public class WebViewLoadSirFactory {
    private static final String TAG = "WebViewLoadSirFactory";
    private LoadService<Callback> loadService;
    /**
     * The only view tracked; registering another view replaces it and its load service.
     */
    private WebView initWebview;
    /**
     * The view whose page failed, compared by reference in onPageFinished; null means no failure
     * since the last page start.
     */
    private WebView errorWebview;
    private Class<? extends Callback> errorClass;
    private Class<? extends Callback> loadingClass;
    private String startUrl;
    private boolean isUseLoadSir = true;
    /**
     * When true, only a failure of the page's own URL counts, not one of its subresources.
     */
    private boolean isUseLoadSirOnlyMainUrl = true;

    private WebViewLoadSirFactory() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * lazily and once; the instance keeps WebView references in static state until
     * unRegisterLoadService clears them.
     */
    @SuppressLint("StaticFieldLeak")
    public static final class InstanceHolder {
        static final WebViewLoadSirFactory instance = new WebViewLoadSirFactory();

        private InstanceHolder() {
        }
    }

    public static WebViewLoadSirFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static void onPageStarted(String tag, @Nullable WebView view, @Nullable String url) {
        Log.i(TAG, tag + ".onPageStarted url : " + url + " view=" + view);
        WebViewLoadSirFactory.getInstance().startUrl = url;
        // Clears the previous failure so a new load starts from success.
        WebViewLoadSirFactory.getInstance().errorWebview = null;
    }

    public static void onPageFinished(String tag, @Nullable WebView view, @Nullable String url) {
        Log.i(TAG, tag + ".onPageFinished: " + url + " errorWebView=" + WebViewLoadSirFactory.getInstance().errorWebview);
        // Compared by reference. A null view also matches the cleared mark, so finishing with a
        // null view shows the error overlay.
        if (WebViewLoadSirFactory.getInstance().errorWebview == view) {
            WebViewLoadSirFactory.showError();
        } else {
            WebViewLoadSirFactory.showSuccess();
        }

    }

    public static void onReceivedError(String tag, @Nullable WebView view,
                                       @Nullable String failingUrl, int errorCode,
                                       @Nullable String description) {
        String originUrl;
        if (view == null) {
            // An empty string, not null, so a null view skips the startUrl fallback below.
            originUrl = "";
        } else {
            originUrl = view.getUrl();
        }
        Log.i(TAG, tag + ".onReceivedError:" + failingUrl + " errorCode=" + errorCode
                + " description=" + description + " originUrl=" + originUrl + " startUrl=" + WebViewLoadSirFactory.getInstance().startUrl);
        if (originUrl == null) {
            // If the view has no URL yet, the URL recorded at page start stands in for it.
            originUrl = WebViewLoadSirFactory.getInstance().startUrl;
        }
        // Example: with onlyMainUrl on, if page "a" loads image "b" and "b" fails, then failingUrl
        // "b" differs from originUrl "a", nothing is marked, and the page finishes as success. If
        // originUrl is still null, the else branch marks the view anyway.
        if (WebViewLoadSirFactory.getInstance().isUseLoadSirOnlyMainUrl && originUrl != null) {
            if (failingUrl != null && failingUrl.equals(originUrl)) {
                WebViewLoadSirFactory.getInstance().errorWebview = view;
            }
        } else {
            WebViewLoadSirFactory.getInstance().errorWebview = view;
        }

    }

    public static void registerLoadService(WebView webView) {
        AppLogger.infoWithCallerTrace(TAG, "registerLoadService.isUseLoadSir=" + WebViewLoadSirFactory.getInstance().isUseLoadSir + " webView=" + webView);
        // Nothing is registered when LoadSir is disabled, which leaves loadService null, so later
        // show calls do nothing.
        if (webView == null || !WebViewLoadSirFactory.getInstance().isUseLoadSir) {
            return;
        }
        WebViewLoadSirFactory.getInstance().initWebview = webView;
        WebViewLoadSirFactory.getInstance().loadService = LoadSir.getDefault().register(webView, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {//注册一个重试
                // Shows the loading overlay before reloading the view captured at registration.
                WebViewLoadSirFactory.showLoading();
                webView.reload();
            }
        });
    }

    public static void unRegisterLoadService(WebView webView) {
        Log.i(TAG, "unRegisterLoadService.webView=" + webView + " oldWebView=" + WebViewLoadSirFactory.getInstance().initWebview);
        // A different view leaves the current registration in place.
        if (WebViewLoadSirFactory.getInstance().initWebview == webView) {
            WebViewLoadSirFactory.getInstance().loadService = null;
            WebViewLoadSirFactory.getInstance().initWebview = null;
            WebViewLoadSirFactory.getInstance().errorWebview = null;
            WebViewLoadSirFactory.getInstance().startUrl = null;
        }
    }

    public static void setUseLoadSir(boolean useLoadSir) {
        Log.i(TAG, "setUseLoadSir=" + useLoadSir);
        WebViewLoadSirFactory.getInstance().isUseLoadSir = useLoadSir;
    }

    public static void setUseLoadSirOnlyMainUrl(boolean onlyMainUrl) {
        Log.i(TAG, "onlyMainUrl=" + onlyMainUrl);
        WebViewLoadSirFactory.getInstance().isUseLoadSirOnlyMainUrl = onlyMainUrl;
    }

    public static void setLoadingClass(Class<? extends Callback> callback) {
        Log.i(TAG, "setLoadingClass=" + callback);
        WebViewLoadSirFactory.getInstance().loadingClass = callback;
    }

    public static void setErrorClass(Class<? extends Callback> callback) {
        Log.i(TAG, "setErrorClass=" + callback);
        WebViewLoadSirFactory.getInstance().errorClass = callback;

    }

    public static void showLoading() {
        // Needs LoadSir enabled, a loading class and a registered service; otherwise it falls back
        // to showSuccess so no stale overlay stays up.
        if (WebViewLoadSirFactory.getInstance().isUseLoadSir && WebViewLoadSirFactory.getInstance().loadingClass != null && WebViewLoadSirFactory.getInstance().loadService != null) {
            WebViewLoadSirFactory.getInstance().loadService.showCallback(WebViewLoadSirFactory.getInstance().loadingClass);
        } else {
            showSuccess();
        }
    }

    public static void showError() {
        LoadService loadService = WebViewLoadSirFactory.getInstance().loadService;
        Log.i(TAG, "showError.useLoadSir=" + WebViewLoadSirFactory.getInstance().isUseLoadSir + " errorClass=" + WebViewLoadSirFactory.getInstance().errorClass + " loadService=" + loadService);
        // Same three conditions as showLoading, with the error class in place of the loading
        // class.
        if (WebViewLoadSirFactory.getInstance().isUseLoadSir && WebViewLoadSirFactory.getInstance().errorClass != null && loadService != null) {
            loadService.showCallback(WebViewLoadSirFactory.getInstance().errorClass);
        } else {
            showSuccess();
        }
    }

    public static void showSuccess() {
        // Needs only a registered service and ignores isUseLoadSir, so overlays can still be
        // cleared after LoadSir is turned off.
        if (WebViewLoadSirFactory.getInstance().loadService != null) {
            WebViewLoadSirFactory.getInstance().loadService.showSuccess();
        }
    }
}
