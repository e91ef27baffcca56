/*
 * Finds the activity hosting the calling web view by unwrapping its context. It then either sets
 * up that activity's right title button so that a tap answers the page's callback, or asks a web
 * activity to show its close item. Any other action falls through to the base plugin, which
 * returns false.
 */
package com.netease.plugin.webcontainer.common.jsplugin;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.netease.plugin.webcontainer.activities.BaseActivity;
import com.netease.plugin.webcontainer.activities.BaseWebViewActivity;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

import org.json.JSONException;

/**
 * The container's "ui" plugin (AFJsApi.ui.*): lets a page put a button at the right of the web
 * activity's title bar (setOptionMenu / setToolbarMenu, tapping it answers the page's callback;
 * an empty title hides it) and show the left close item (setLeftCloseBarItemWithJS). Pages outside
 * the container's activities have no title bar and get an error.
 */
public class JSPluginWebViewTitleControl extends LDJSPlugin {

    @Override
    public boolean execute(String action, LDJSParams params, final LDJSCallbackContext callbackContext) throws JSONException {
        // Looked up once per call; null when the call has no web view or the view does not sit in
        // a BaseActivity.
        BaseActivity activity = activity(callbackContext);
        if ("setOptionMenu".equals(action) || "setToolbarMenu".equals(action)) {
            Button button = activity == null ? null : activity.getRightTitleButton();
            if (button == null) {
                callbackContext.error("no title bar");
                return true;
            }
            // A JSON "title" key wins over the first plain argument. params.get turns a missing or
            // empty plain value into "", so setOptionMenu with no arguments hides the button.
            Object title = params.jsonParamForkey("title");
            String text = title != null ? title.toString() : params.get(0, "");
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                // Clearing the listener keeps a hidden button from answering an earlier call's
                // callback.
                button.setOnClickListener(null);
            } else {
                button.setText(text);
                button.setVisibility(View.VISIBLE);
                // Each call replaces the listener, so only the latest call's callback is answered,
                // and it is answered again on every tap.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callbackContext.success();
                    }
                });
            }
            return true;
        } else if ("setLeftCloseBarItemWithJS".equals(action)) {
            // instanceof is false for null, so a missing activity also gets the error.
            if (activity instanceof BaseWebViewActivity) {
                ((BaseWebViewActivity) activity).showCloseTitle();
                callbackContext.success();
            } else {
                callbackContext.error("no title bar");
            }
            return true;
        }
        return super.execute(action, params, callbackContext);
    }

    private static BaseActivity activity(LDJSCallbackContext callbackContext) {
        // A web view's context may be a ContextWrapper around the activity, so the chain is walked
        // to the first BaseActivity. The result is null when the chain ends at a non-wrapper or
        // when there is no web view.
        Context context = callbackContext.webView == null ? null : callbackContext.webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
