/*
 * Runs one JavaScript bridge call: it finds the named plugin in the controller's registry,
 * initializes it with the controller's WebView, and runs the action with the list and map
 * arguments. Results and errors go back through an LDJSCallbackContext bound to callbackId and
 * this invoker's webView. Both controller and webView must be set before a call; JsWebBridge's
 * constructor sets them.
 */
package web.jsbridge;

import android.annotation.SuppressLint;
import android.os.Debug;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.jsbridge.LDJSPluginResult;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

@SuppressLint("DefaultLocale")
public final class JsPluginInvoker {
    public JsWebBridge controller;
    public WebView webView;

    static {
        Debug.isDebuggerConnected();
    }

    // Looks up the named plugin and runs the given action on it, reporting failures to the callback.
    public final void invokeAction(String pluginName, String action, String callbackId, CopyOnWriteArrayList argList, HashMap argMap) throws JSONException, IllegalAccessException {
        JsPluginRegistry.PluginEntry entry;
        LDJSPlugin plugin = null;
        JsWebBridge bridge = this.controller;
        // A null or empty plugin or action name returns at once, and no callback is sent for
        // callbackId.
        if (!(pluginName == null || pluginName.equalsIgnoreCase("")) && !(action == null || action.equalsIgnoreCase(""))) {
            try {
                JsPluginRegistry jsPluginRegistry = bridge.registry;
                // The lookup uses the exact registry key, so names are case-sensitive.
                entry = jsPluginRegistry.plugins.get(pluginName);
                if (entry != null) {
                    plugin = entry.plugin;
                }
                // An unregistered plugin name is answered with an error on callbackId.
                if (plugin == null) {
                    new LDJSCallbackContext(callbackId, this.webView).error("Plugin not found: " + pluginName);
                    return;
                }
                LDJSCallbackContext callbackContext = new LDJSCallbackContext(callbackId, this.webView);
                try {
                    System.currentTimeMillis();
                    LDJSParams params = new LDJSParams(argList, argMap);
                    bridge.findAction(action);
                    // The plugin is re-initialized with the bridge's WebView before each execute.
                    plugin.privateInitialize(bridge.webView);
                    boolean execute = plugin.execute(action, params, callbackContext);
                    System.currentTimeMillis();
                    // A false return from execute is reported as INVALID_ACTION.
                    if (!execute) {
                        callbackContext.sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.INVALID_ACTION));
                    }
                } catch (JSONException e) {
                    // A JSONException thrown by the plugin gets the JSON_EXCEPTION status; any
                    // other Exception is sent as an error carrying its message.
                    callbackContext.sendPluginResult(new LDJSPluginResult(LDJSPluginResult.Status.JSON_EXCEPTION));
                } catch (Exception e2) {
                    callbackContext.error(e2.getMessage());
                }
            } catch (Throwable th) {
                // Throwables from outside the inner try, such as a null controller or registry,
                // are only printed, and no callback is sent.
                th.printStackTrace();
            }
        }
    }
}
