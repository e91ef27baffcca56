/*
 * Walks a view tree depth-first from a given root and prepares each view in it. At every view it
 * first numbers the direct children through ViewInfoAgent.signChildrenIndex, and only then handles
 * the view itself and recurses into the children. For WebViews, it adds a session and device token
 * to the user agent string.
 */
package com.netease.caipiao.dcsdk.callback.agent;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.netease.caipiao.dcsdk.Sprite;

public class CallbackAgent {

    private CallbackAgent() {
    }

    /**
     * Returns quietly for non-WebViews and for missing settings. The "LsessionId/" check means
     * repeated tree walks append the token only once.
     */
    private static void appendUAforWebView(View view) {
        if (!(view instanceof WebView)) {
            return;
        }
        WebSettings settings
                = ((WebView) view).getSettings();  //获取webview设置属性
        if (settings == null) {
            return;
        }
        String dcSDKUA = "LsessionId/" + Sprite.getInstance().getSessionId()
                + " LdeviceId/" + Sprite.getInstance().getDeviceId();
        String UA = settings.getUserAgentString();

        if (TextUtils.isEmpty(UA)) {
            settings.setUserAgentString(dcSDKUA);
        } else if (!UA.contains("LsessionId/")) {
            UA = UA + " " + dcSDKUA;
            settings.setUserAgentString(UA);
        }
    }

    public static void replaceCallbacks(View view) {
        if (view == null) {
            return;
        }

        // Children are indexed before the recursion reaches them, so each child already carries
        // its sibling index when it is processed.
        ViewInfoAgent.signChildrenIndex(view);

        replaceCallbacksInternal(view);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                replaceCallbacks(viewGroup.getChildAt(i));
            }
        }
    }

    private static void replaceCallbacksInternal(View view) {
        appendUAforWebView(view);
    }
}
