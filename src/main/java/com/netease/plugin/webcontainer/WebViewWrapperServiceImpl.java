package com.netease.plugin.webcontainer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galviza.audiolive.common.config.AppUrls;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

import java.util.Map;
import java.util.WeakHashMap;

import web.jsbridge.JsWebBridge;

/**
 * Puts the container's JS bridge on a host's web view: the view gets a client that runs
 * ldjsbridge:// calls through a JsWebBridge and defines the page functions after a page loads, for
 * the pages it serves (BridgeClient.serves), and hands every other event to the host's own client.
 */
public class WebViewWrapperServiceImpl implements com.netease.plugin.webcontainer.service.WebViewWrapperService {

    /** The bridges of the web views that have one installed. */
    private final Map<WebView, JsWebBridge> bridges = new WeakHashMap<>();

    /** The host's own clients of the web views that have a bridge installed. */
    private final Map<WebView, WebViewClient> hosts = new WeakHashMap<>();

    /** The settings the container's pages rely on: scripts, storage, zoom and mixed content. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void resetWebview(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void installJsBridge(Context context, WebView webView, WebViewClient client, WebChromeClient chromeClient) {
        if (webView == null) {
            return;
        }
        resetWebview(webView);
        JsWebBridge bridge = new JsWebBridge(webView);
        synchronized (bridges) {
            bridges.put(webView, bridge);
            hosts.put(webView, client);
        }
        webView.setWebViewClient(new BridgeClient(bridge, client));
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
    }

    @Override
    public void uninstallJsBridge(WebView webView) {
        if (webView == null) {
            return;
        }
        WebViewClient host;
        synchronized (bridges) {
            bridges.remove(webView);
            host = hosts.remove(webView);
        }
        releasePlugins(webView);
        webView.setWebViewClient(host != null ? host : new WebViewClient());
    }

    @Override
    public void destroyGameContext(String roomId) {
        WebView[] views;
        synchronized (bridges) {
            views = bridges.keySet().toArray(new WebView[0]);
        }
        for (WebView view : views) {
            uninstallJsBridge(view);
        }
    }

    /** Plugins keep the web view of their last call; drop it so the view can go. */
    private static void releasePlugins(WebView webView) {
        JSPluginServiceImpl service = BundleContextFactory.getInstance().getJSPluginServiceImpl();
        if (service == null) {
            return;
        }
        for (LDJSPlugin plugin : service.getJSPlugins().values()) {
            if (plugin.webView == webView) {
                plugin.webView = null;
            }
        }
    }

    /**
     * Runs bridge urls and injects the page functions for the pages it serves; everything else goes
     * to the host's client.
     */
    static final class BridgeClient extends WebViewClient {
        private final JsWebBridge bridge;
        private final WebViewClient host;
        /** The site (scheme://authority) of the first page the bridge saw: the one the host loaded. */
        private String site;

        BridgeClient(JsWebBridge bridge, WebViewClient host) {
            this.bridge = bridge;
            this.host = host == null ? new WebViewClient() : host;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (dispatch(view, request.getUrl().toString())) {
                return true;
            }
            return host.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (dispatch(view, url)) {
                return true;
            }
            return host.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Bridge calls made through an iframe arrive here on some engines; they load nothing.
            String url = request.getUrl().toString();
            if (url.startsWith(JSPluginServiceImpl.SCHEME + "://")) {
                view.post(() -> dispatch(view, url));
                return new WebResourceResponse("text/plain", "utf-8", null);
            }
            return host.shouldInterceptRequest(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return host.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            serves(url); // the first page started is the host's own load, whose site the bridge serves
            host.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            host.onPageFinished(view, url);
            JSPluginServiceImpl service = BundleContextFactory.getInstance().getJSPluginServiceImpl();
            if (service != null && serves(url)) {
                view.evaluateJavascript(service.getBridgeScript(), null);
            }
        }

        /** Takes every bridge url, and runs it only for a page the bridge serves. */
        private boolean dispatch(WebView view, String url) {
            return serves(view.getUrl()) ? JSPluginServiceImpl.dispatchUrl(bridge, url)
                    : url != null && url.startsWith(JSPluginServiceImpl.SCHEME + "://");
        }

        /**
         * True for a page of the site the host loaded into the view (a bundle's local files, a game's,
         * a payment's or the wap host's page) and for the app's own pages on the wap host; a page of
         * another site that a link led to gets no bridge.
         */
        private boolean serves(String pageUrl) {
            if (TextUtils.isEmpty(pageUrl)) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            String pageSite = page.getScheme() + "://" + page.getEncodedAuthority();
            if (site == null) {
                site = pageSite;
            }
            String wapHost = AppUrls.getWapHost();
            return site.equals(pageSite)
                    || !TextUtils.isEmpty(wapHost) && wapHost.equalsIgnoreCase(page.getEncodedAuthority());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            host.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            host.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            host.onReceivedSslError(view, handler, error);
        }
    }
}
