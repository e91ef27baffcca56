package com.netease.plugin.webcontainer.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.JSPluginServiceImpl;
import com.netease.plugin.webcontainer.activities.BaseWebViewActivity;
import com.netease.plugin.webcontainer.service.WebViewEventListener;

import web.jsbridge.JsWebBridge;

/**
 * The web activity's client: bridge calls run through the page's JsWebBridge, web links load in
 * place unless an installed app owns them, other links (app schemes, intent:, market:) open the app that handles them, and each
 * finished page gets the bridge's page functions and the activity's page hook.
 */
public class LDWebViewClient extends WebViewClient {
    private final BaseWebViewActivity activity;
    private final JsWebBridge bridge;
    private final WebViewEventListener eventListener;
    private DeepLinkDetector deepLinkDetector;

    public LDWebViewClient(BaseWebViewActivity activity, JsWebBridge bridge, WebViewEventListener eventListener) {
        this.activity = activity;
        this.bridge = bridge;
        this.eventListener = eventListener;
    }

    public WebViewEventListener getEventListener() {
        return eventListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    private boolean handleUrl(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (JSPluginServiceImpl.dispatchUrl(bridge, url)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            // A link an installed app owns opens in that app; any other web link loads in place.
            return openDeeplink(uri);
        }
        if (scheme.equals("file") || scheme.equals("about")
                || scheme.equals("javascript") || scheme.equals("data")) {
            return false;
        }
        try {
            Intent intent = scheme.equals("intent")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return true;
            }
            String fallback = intent.getStringExtra("browser_fallback_url");
            if (!TextUtils.isEmpty(fallback)) {
                view.loadUrl(fallback);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An app link with no app for it: the page stays where it is.
        return true;
    }

    /** Opens uri in the app that owns it rather than a browser (DeepLinkDetector). */
    public boolean openDeeplink(Uri uri) {
        if (deepLinkDetector == null) {
            deepLinkDetector = new DeepLinkDetector(activity);
        }
        return deepLinkDetector.openDeeplink(activity, uri);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.getProgressBar() != null) {
            activity.getProgressBar().setVisibility(View.VISIBLE);
        }
        if (eventListener != null) {
            eventListener.onPageStarted(activity.getTitleView(), activity.getRightTitleButton(), view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.getProgressBar() != null) {
            activity.getProgressBar().setVisibility(View.GONE);
        }
        JSPluginServiceImpl service = BundleContextFactory.getInstance().getJSPluginServiceImpl();
        if (service != null) {
            view.evaluateJavascript(service.getBridgeScript(), null);
        }
        activity.onPageFinished(url);
        if (eventListener != null) {
            eventListener.onPageFinished(activity.getTitleView(), activity.getRightTitleButton(), view, url);
        }
    }
}
