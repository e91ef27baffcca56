package com.netease.plugin.webcontainer.jsbridge;

import android.webkit.WebView;

import org.json.JSONException;

/**
 * A native module the web pages call through the bridge (ldjsbridge://plugin/action urls). A
 * plugin is registered once under a name with JSPluginService.addJSPlugin and handles each action
 * in execute; the web view it serves is handed over before every call.
 */
public abstract class LDJSPlugin {
    /** The web view of the current call; cleared when the web activity goes away. */
    public WebView webView;

    public void privateInitialize(WebView webView) {
        this.webView = webView;
    }

    /**
     * Runs one action. Returns false for an action the plugin does not know, which the bridge
     * reports to the page as INVALID_ACTION.
     */
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext)
            throws JSONException {
        return false;
    }
}
