// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config internal): a set of config values as a
// JSON object. App.kt builds one from the defaults XML through newBuilder(), the builder's field `a` (the
// configs JSON, named as in the decompiled caller) and build().
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigContainer {
    private final JSONObject configs;
    private final long fetchTimeMillis;

    private ConfigContainer(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    /** The configs as key/string pairs. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = configs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, configs.optString(key, ""));
        }
        return map;
    }

    public static class Builder {
        /** The configs JSON (the decompiled caller sets this field directly). */
        public JSONObject a = new JSONObject();
        private long fetchTimeMillis;

        public Builder replaceConfigsWith(JSONObject configs) throws JSONException {
            this.a = new JSONObject(configs.toString());
            return this;
        }

        public Builder replaceConfigsWith(Map<String, String> configs) {
            this.a = new JSONObject(configs);
            return this;
        }

        public Builder withFetchTimeMillis(long fetchTimeMillis) {
            this.fetchTimeMillis = fetchTimeMillis;
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(a.toString()), fetchTimeMillis);
        }
    }
}
