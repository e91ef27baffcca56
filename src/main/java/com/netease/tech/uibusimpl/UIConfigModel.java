package com.netease.tech.uibusimpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The UI bus entry config (assets/uibusconfig.json, a newer copy in files/uiconfig.data or from the
 * online refresh url): which plugin serves a scheme and host, and the wap page a host falls back to.
 * <pre>{"ver": 3, "routers": [{"scheme": "...", "pluginId": "...", "hostRegularExpression": "...",
 *   "hosts": {"host": "http://fallback"}}]}</pre>
 */
class UIConfigModel {
    /** Version of the config; a config replaces the loaded one only with a higher ver. */
    int ver;
    List<UIRouterModel> routers;

    static class UIRouterModel {
        String scheme;
        String pluginId;
        String hostRegularExpression;
        /** Host to its wap fallback url; null means every host of the scheme. */
        HashMap<String, String> hosts;
    }

    /** The parsed config, or null when json is empty or not a config object. */
    static UIConfigModel parserFromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            UIConfigModel model = new UIConfigModel();
            model.ver = root.optInt("ver", 0);
            JSONArray array = root.optJSONArray("routers");
            if (array != null) {
                model.routers = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    UIRouterModel router = new UIRouterModel();
                    router.scheme = item.optString("scheme", null);
                    router.pluginId = item.optString("pluginId", null);
                    router.hostRegularExpression = item.optString("hostRegularExpression", null);
                    JSONObject hosts = item.optJSONObject("hosts");
                    if (hosts != null) {
                        router.hosts = new HashMap<>();
                        for (Iterator<String> keys = hosts.keys(); keys.hasNext(); ) {
                            String host = keys.next();
                            router.hosts.put(host, hosts.optString(host, null));
                        }
                    }
                    model.routers.add(router);
                }
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }
}
