/*
 * Maps plugin names to entries, each of which pairs a plugin with a map of action slots;
 * JsWebBridge fills it when it is built.
 */
package web.jsbridge;

import android.webkit.WebView;

import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

import java.util.HashMap;

public final class JsPluginRegistry {
    public WebView webView;
    public HashMap<String, PluginEntry> plugins;

    public final class PluginEntry {
        public LDJSPlugin plugin;
        public HashMap<String, ActionSlot> actions;

        public PluginEntry() {
        }
    }

    public final class ActionSlot {
    }
}
