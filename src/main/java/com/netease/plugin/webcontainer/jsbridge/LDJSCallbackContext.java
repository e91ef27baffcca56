package com.netease.plugin.webcontainer.jsbridge;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Where the result of one bridge call goes: the calling web view and the page's callback, either
 * a numbered callback of the bridge script (mapp.execGlobalCallback) or a named window function.
 */
public class LDJSCallbackContext {
    public final String callbackId;
    public final WebView webView;

    public LDJSCallbackContext(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    /**
     * OK and ERROR results reach the callback with their message; the other statuses tell the page
     * the call was not understood. A call without a callback gets no answer.
     */
    public void sendPluginResult(LDJSPluginResult result) {
        if (webView == null || callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String message = JSONObject.quote(result.getMessage());
        String script;
        if (result.getStatus() == LDJSPluginResult.Status.OK || result.getStatus() == LDJSPluginResult.Status.ERROR) {
            if (callbackId.matches("\\d+")) {
                script = "javascript:mapp.execGlobalCallback(" + callbackId + "," + message + ")";
            } else {
                script = "javascript:window." + callbackId + "(" + message + ")";
            }
        } else {
            script = "javascript:console.error(" + message + ")";
        }
        final String js = script;
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }

    public void success() {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.OK));
    }

    public void success(String message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.OK, message));
    }

    public void success(JSONObject message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.OK, message));
    }

    public void success(JSONArray message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.OK, message));
    }

    public void success(int message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.ERROR, message));
    }

    public void error(JSONObject message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.ERROR, message));
    }

    public void error(int message) {
        sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.ERROR, message));
    }
}
