package com.netease.plugin.webcontainer.jsbridge;

import java.util.HashMap;
import java.util.List;

/**
 * The arguments of one bridge call: the plain values in their order and the keys of the JSON
 * object arguments, read one level deep.
 */
public class LDJSParams {
    private final List<String> arrParams;
    private final HashMap<String, Object> dicParams;

    public LDJSParams(List<String> arrParams, HashMap<String, Object> dicParams) {
        this.arrParams = arrParams;
        this.dicParams = dicParams;
    }

    /** The plain value at index, or "" when it is absent or empty. */
    public String get(int index) {
        return get(index, "");
    }

    public String get(int index, String defaultValue) {
        if (arrParams == null || index < 0 || index >= arrParams.size()) {
            return defaultValue;
        }
        String param = arrParams.get(index);
        return param == null || param.isEmpty() ? defaultValue : param;
    }

    /** The JSON argument under key, or null. */
    public Object jsonParamForkey(String key) {
        return jsonParamForkey(key, null);
    }

    public Object jsonParamForkey(String key, Object defaultValue) {
        Object param = dicParams == null ? null : dicParams.get(key);
        return param == null ? defaultValue : param;
    }

    /** All JSON arguments (never null). */
    public HashMap<String, Object> getDicParams() {
        return dicParams == null ? new HashMap<>() : dicParams;
    }
}
