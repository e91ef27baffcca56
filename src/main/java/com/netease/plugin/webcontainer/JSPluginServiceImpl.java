package com.netease.plugin.webcontainer;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import web.jsbridge.JsWebBridge;

/**
 * The JS plugin registry of the web container. Pages reach a plugin through the functions named
 * by addJsMapping: the bridge script (getBridgeScript, injected once a page has loaded) defines
 * them, and each call navigates to ldjsbridge://plugin/action?p=params#callbackIndex, which the
 * web view client hands to dispatchUrl.
 */
public class JSPluginServiceImpl implements JSPluginService {
    public static final String SCHEME = "ldjsbridge";

    /** One page function and the plugin action it calls. */
    public static final class JsMapping {
        public final String pluginName;
        public final String action;
        public final String jsName;
        public final boolean hasCallback;
        public final boolean hasParams;

        JsMapping(String pluginName, String action, String jsName, boolean hasCallback, boolean hasParams) {
            this.pluginName = pluginName;
            this.action = action;
            this.jsName = jsName;
            this.hasCallback = hasCallback;
            this.hasParams = hasParams;
        }
    }

    private final HashMap<String, LDJSPlugin> plugins = new LinkedHashMap<>();
    private final List<JsMapping> mappings = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void addJSPlugin(String pluginName, LDJSPlugin plugin) {
        if (TextUtils.isEmpty(pluginName) || plugin == null) {
            return;
        }
        plugins.put(pluginName, plugin);
    }

    @Override
    public void addJsMapping(String pluginName, String action, String jsName, boolean hasCallback, boolean hasParams) {
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(action) || TextUtils.isEmpty(jsName)) {
            return;
        }
        // A page function names one action; mapping it again replaces the earlier target.
        for (Iterator<JsMapping> it = mappings.iterator(); it.hasNext(); ) {
            JsMapping m = it.next();
            if (m.jsName.equals(jsName)) {
                mappings.remove(m);
            }
        }
        mappings.add(new JsMapping(pluginName, action, jsName, hasCallback, hasParams));
    }

    /** The registered plugins by name (a copy; the values are the live plugins). */
    public synchronized HashMap<String, LDJSPlugin> getJSPlugins() {
        return new HashMap<>(plugins);
    }

    public List<JsMapping> getJsMappings() {
        return new ArrayList<>(mappings);
    }

    /**
     * The script that defines every mapped page function (and the objects on its path, e.g.
     * AFJsApi.game) plus mapp.execGlobalCallback, which the callback context answers through.
     */
    public String getBridgeScript() {
        StringBuilder js = new StringBuilder();
        js.append("(function(){var w=window;w.mapp=w.mapp||{};var m=w.mapp;m._cbs=m._cbs||{};m._cbi=m._cbi||0;")
                .append("m.execGlobalCallback=function(i,r){var f=m._cbs[i];if(f){delete m._cbs[i];var v=r;")
                .append("try{v=JSON.parse(r);}catch(e){}f(v);}};")
                .append("m.disPatchEvent=m.disPatchEvent||function(e){var ev=document.createEvent('Events');ev.initEvent(e,true,true);document.dispatchEvent(ev);};")
                .append("function ns(p){var o=w;for(var i=0;i<p.length;i++){o[p[i]]=o[p[i]]||{};o=o[p[i]];}return o;}")
                .append("function call(pl,ac,hc,hp,args){var a=Array.prototype.slice.call(args);var u='")
                .append(SCHEME).append("://'+encodeURIComponent(pl)+'/'+encodeURIComponent(ac);")
                .append("var p=hp&&a.length&&typeof a[0]!=='function'?a[0]:null;if(p!==null&&p!==undefined){u+='?p='+encodeURIComponent(typeof p==='object'?JSON.stringify(p):String(p));}")
                .append("var cb=hc?a[a.length-1]:null;if(typeof cb==='function'){m._cbi++;m._cbs[m._cbi]=cb;u+='#'+m._cbi;}")
                .append("var f=document.createElement('iframe');f.style.display='none';f.src=u;document.documentElement.appendChild(f);")
                .append("setTimeout(function(){f.parentNode&&f.parentNode.removeChild(f);},0);}");
        for (JsMapping m : mappings) {
            int dot = m.jsName.lastIndexOf('.');
            String owner = dot < 0 ? "" : m.jsName.substring(0, dot);
            String name = m.jsName.substring(dot + 1);
            js.append(owner.isEmpty() ? "w" : "ns(" + JSONObject.quote(owner) + ".split('.'))")
                    .append("[").append(JSONObject.quote(name)).append("]=function(){call(")
                    .append(JSONObject.quote(m.pluginName)).append(',').append(JSONObject.quote(m.action)).append(',')
                    .append(m.hasCallback).append(',').append(m.hasParams).append(",arguments);};");
        }
        js.append("})();");
        return js.toString();
    }

    /**
     * Runs the call an ldjsbridge url stands for through the page's bridge. Returns false for any
     * other url, which the web view then loads as usual.
     */
    public static boolean dispatchUrl(JsWebBridge bridge, String url) {
        if (bridge == null || url == null || !url.startsWith(SCHEME + "://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String pluginName = uri.getHost();
        List<String> segments = uri.getPathSegments();
        String action = segments.isEmpty() ? null : segments.get(0);
        String callbackId = uri.getFragment() == null ? "" : uri.getFragment();
        CopyOnWriteArrayList<String> argList = new CopyOnWriteArrayList<>();
        HashMap<String, Object> argMap = new HashMap<>();
        for (String value : uri.getQueryParameters("p")) {
            // JSON object arguments are read one level deep; any other value stays a plain one.
            try {
                JSONObject object = new JSONObject(value);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object v = object.get(key);
                    argMap.put(key, v == JSONObject.NULL ? null : v);
                    if ("callback".equalsIgnoreCase(key) && callbackId.isEmpty()) {
                        callbackId = object.optString(key);
                    }
                }
            } catch (Exception notAnObject) {
                argList.add(value);
            }
        }
        try {
            bridge.pluginInvoker.invokeAction(pluginName, action, callbackId, argList, argMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
