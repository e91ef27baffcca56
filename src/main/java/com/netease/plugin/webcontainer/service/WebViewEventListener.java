package com.netease.plugin.webcontainer.service;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

/**
 * A host's hooks into the next web activity the container opens (set through
 * WebViewService.setWebViewEventListener): it gets the title, the right title button and the
 * web view once the page is set up, and hears when the activity goes away.
 */
public interface WebViewEventListener {
    void onActivityCreate(TextView titleTextView, Button rightButton, WebView webView);

    void onActivityDestroy();

    /** A page of the container's web view started loading. */
    void onPageStarted(TextView titleTextView, Button rightButton, WebView webView, String url);

    /** A page of the container's web view finished loading. */
    void onPageFinished(TextView titleTextView, Button rightButton, WebView webView, String url);
}
