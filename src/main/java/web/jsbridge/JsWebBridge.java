/*
 * Links a WebView to the JavaScript plugin bridge. The constructor builds a JsPluginRegistry from
 * the plugin service's map, creates a JsPluginInvoker that points back to this bridge, and appends
 * an app marker and version to the WebView's user agent. dispatchEvent pushes a string event into
 * the page, and findAction scans the registered entries for an action slot.
 */
package web.jsbridge;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.baseservice.AppInfoService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Set;

@SuppressLint("DefaultLocale")
public final class JsWebBridge {
    public final WebView webView;
    public String userAgent = "";
    public JsPluginInvoker pluginInvoker = null;
    public JsPluginRegistry registry = null;

    public JsWebBridge(WebView webView) {
        this.webView = webView;

        final JsPluginRegistry registry = new JsPluginRegistry();
        registry.webView = null;
        registry.plugins = new HashMap<>();

        // Entries are added only while webView is non-null, so a null WebView leaves the registry
        // empty and every call gets "Plugin not found".
        registry.webView = webView;
        HashMap<String, LDJSPlugin> plugins = BundleContextFactory.getInstance().getJSPluginServiceImpl().getJSPlugins();
        for (String key : plugins.keySet()) {
            LDJSPlugin plugin = plugins.get(key);
            // Plugins that map to null are skipped.
            if (plugin != null && registry.webView != null) {
                final JsPluginRegistry.PluginEntry entry = registry.new PluginEntry();
                // Each entry's action map starts out empty.
                entry.actions = new HashMap<>();
                entry.plugin = plugin;
                registry.plugins.put(key, entry);
            }
        }
        this.registry = registry;
        if (this.pluginInvoker == null) {
            final JsPluginInvoker invoker = new JsPluginInvoker();
            invoker.controller = this;
            invoker.webView = webView;
            this.pluginInvoker = invoker;
        }
        if (webView != null) {
            // userAgent starts as "", so the WebView's current agent string is read here.
            if (userAgent.equalsIgnoreCase("")) {
                userAgent = webView.getSettings().getUserAgentString();
            }
            AppInfoService appInfoService = BundleContextFactory.getInstance().getAppInfoService();
            // With version 3.2, "Mozilla/5.0 …" becomes "Mozilla/5.0 … _MAPP_/3.2"; without the
            // service, "1.0" is used.
            String appVersion = appInfoService != null ? appInfoService.getVersion() : "1.0";
            try {
                String newUserAgent = userAgent + " _MAPP_/" + appVersion;
                // If setting the agent throws, the exception is ignored and the WebView keeps its
                // old agent.
                webView.getSettings().setUserAgentString(newUserAgent);
            } catch (Exception ignored) {
            }
        }
    }

    public final void dispatchEvent(String script) {
        // The argument becomes the quoted, escaped string parameter of mapp.disPatchEvent inside a
        // javascript: URL, which is percent-decoded before it runs, so each '%' is written as "%25".
        script = "javascript:mapp.disPatchEvent(" + JSONObject.quote(script).replace("%", "%25") + ");";
        // For the input a"b%, the URL becomes javascript:mapp.disPatchEvent("a\"b%25"); loadUrl
        // must be called on the WebView's UI thread.
        webView.loadUrl(script);
    }

    /**
     * The loop stops at the first entry whose actions contain target; HashMap order is
     * unspecified, so with duplicates which one matches is not fixed, and nothing is returned.
     */
    public final void findAction(String target) {
        HashMap<String, JsPluginRegistry.PluginEntry> pluginsMap = registry.plugins;
        Set<String> keys = pluginsMap.keySet();
        for (String key : keys) {
            JsPluginRegistry.PluginEntry pluginEntry = pluginsMap.get(key);
            Object action = pluginEntry.actions.get(target);
            if (action != null) {
                JsPluginRegistry.ActionSlot actionSlot = pluginEntry.actions.get(target);
                actionSlot.getClass();
                break;
            }
        }
    }
}
