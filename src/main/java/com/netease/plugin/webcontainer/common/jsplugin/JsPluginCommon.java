/*
 * Each action reads its arguments through string(), which prefers named JSON keys over the first
 * plain argument. It works with an application-level context rather than the activity. Every known
 * action answers through the callback context: isAppInstalled succeeds with an installed flag,
 * while openurl and onPostNotification answer success or error. Unknown actions return the base
 * plugin's false.
 */
package com.netease.plugin.webcontainer.common.jsplugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.uibus.UIBusService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The container's "common" plugin (AFJsApi.common.*): whether an app is installed, opening a url
 * through the UI bus (or the browser), and posting a page event to the app.
 */
public class JsPluginCommon extends LDJSPlugin {
    /** Local broadcast of a page event; the extras are eventName and data (JSON text). */
    public static final String ACTION_JS_EVENT_SUFFIX = ".action.JS_EVENT";

    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        Context context = context(callbackContext);
        // Action names compare ignoring case, so "openURL" matches "openurl".
        if ("isAppInstalled".equalsIgnoreCase(action)) {
            // The keys are tried in this order, and the first one present is used.
            String packageName = string(params, "package", "packagename", "packageName");
            boolean installed = false;
            if (context != null && !TextUtils.isEmpty(packageName)) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, which leaves the answer as {"installed":false}.
                    context.getPackageManager().getPackageInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            JSONObject result = new JSONObject();
            result.put("installed", installed);
            callbackContext.success(result);
            return true;
        } else if ("openurl".equalsIgnoreCase(action)) {
            String url = string(params, "url");
            // A null context is also reported with the "url is empty" message.
            if (TextUtils.isEmpty(url) || context == null) {
                callbackContext.error("url is empty");
                return true;
            }
            UIBusService uiBus = BundleContextFactory.getInstance().getUIBusService();
            // The UI bus is tried first. A missing bus, or openUri returning false, falls back to
            // a plain ACTION_VIEW intent.
            boolean opened = uiBus != null && uiBus.openUri(url, null);
            if (!opened) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The context here is not an activity, and starting an activity from a
                // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any failure to start, such as no app for the url, leaves opened false, so the
                // page gets "cannot open " plus the url.
                try {
                    context.startActivity(intent);
                    opened = true;
                } catch (Exception ignored) {
                }
            }
            if (opened) {
                callbackContext.success();
            } else {
                callbackContext.error("cannot open " + url);
            }
            return true;
        } else if ("onPostNotification".equalsIgnoreCase(action)) {
            String eventName = string(params, "eventName", "name", "event");
            if (context == null || TextUtils.isEmpty(eventName)) {
                callbackContext.error("eventName is empty");
                return true;
            }
            // The action is the app's package name followed by ACTION_JS_EVENT_SUFFIX.
            // LocalBroadcastManager delivers it only to receivers registered in this process for
            // that action.
            Intent intent = new Intent(context.getPackageName() + ACTION_JS_EVENT_SUFFIX);
            intent.putExtra("eventName", eventName);
            // The data argument travels as its text, a JSON object as its JSON string. When data
            // is absent, the extra is left out.
            Object data = params.jsonParamForkey("data");
            if (data != null) {
                intent.putExtra("data", data.toString());
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            callbackContext.success();
            return true;
        }
        return super.execute(action, params, callbackContext);
    }

    private static Context context(LDJSCallbackContext callbackContext) {
        if (callbackContext.webView != null) {
            // The application context keeps the activity out of the intents and broadcasts started
            // here.
            return callbackContext.webView.getContext().getApplicationContext();
        }
        // Used when the call carries no web view.
        return com.netease.plugin.ContextFactory.getInstance().getContext();
    }

    /** The first of keys given as a JSON argument, else the first plain argument. */
    private static String string(LDJSParams params, String... keys) {
        for (String key : keys) {
            Object value = params.jsonParamForkey(key);
            if (value != null) {
                return value.toString();
            }
        }
        // When no key is present, this is the first plain argument, or null if that is missing or
        // empty. Callers therefore test the result with TextUtils.isEmpty.
        String plain = params.get(0, null);
        return plain;
    }
}
