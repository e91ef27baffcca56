package com.netease.plugin.webcontainer.service;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galviza.audiolive.common.utils.ServiceLocator;

/**
 * Gives a host's own web view the container's JS bridge: pages in it can call the registered JS
 * plugins (AFJsApi.*) while the host keeps its own clients.
 */
public interface WebViewWrapperService {

    /** The service published in the plugin framework, or null before the web container started. */
    static WebViewWrapperService getIntance() {
        return ServiceLocator.getService(WebViewWrapperService.class);
    }

    /**
     * Sets webView up for the bridge: client (may be null) keeps receiving every page event, bridge
     * urls are taken instead of loaded, and for the pages of the site the host then loads into it and
     * the app's own pages on the wap host, bridge calls run and the page functions are defined after
     * each page load.
     */
    void installJsBridge(Context context, WebView webView, WebViewClient client, WebChromeClient chromeClient);

    /** Takes the bridge off webView; its plugins no longer answer it. */
    void uninstallJsBridge(WebView webView);

    /** Ends the bridges of the game pages running for a game room (roomId may be null). */
    void destroyGameContext(String roomId);
}
