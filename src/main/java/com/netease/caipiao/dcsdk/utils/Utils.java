package com.netease.caipiao.dcsdk.utils;

import org.json.JSONObject;

/**
 * JSON helpers of the data-collection SDK.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The string under key, or null when the object is null, the key is missing or its value is
     * JSON null.
     */
    public static String getStringFromJsonObject(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.optString(key, null);
    }
}
