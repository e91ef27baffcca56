/*
 * Converts the session-wide parameters held by ReportHolder's builder into protobuf key/value
 * items attached to events; with no builder set, the JSON object is empty and so is the list.
 */
package com.netease.caipiao.dcsdk.event.utils;

import android.text.TextUtils;

import com.netease.caipiao.dcsdk.event.ProtoEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.analytics2.ReportHolder;
import app.analytics3.EventParamsBuilder;

public class CommonMsgUtils {

    public static JSONObject getCommonJSONObject() {
        EventParamsBuilder builder = ReportHolder.builder;
        if (builder != null) {
            return builder.buildSessionParams();
        }
        // A fresh empty object stands in when no builder is registered, so callers can always
        // iterate keys without a null check.
        return new JSONObject();
    }

    public static List<ProtoEvent.MapItem> getCommonMsg() {
        ArrayList<ProtoEvent.MapItem> list = new ArrayList<>();
        JSONObject sessionParams = getCommonJSONObject();
        Iterator<String> iterator = sessionParams.keys();
        while (iterator.hasNext()) {
            String commonRatioKey = iterator.next();
            // Keys that are null or "" are dropped, so every MapItem has a usable key.
            if (!TextUtils.isEmpty(commonRatioKey)) {
                list.add(ProtoEvent.MapItem.newBuilder().setKey(commonRatioKey).setValue(checkNull(sessionParams.optString(commonRatioKey))).build());
            }
        }
        return list;
    }

    /**
     * Maps null to "" so a protobuf setter never receives null; any other string, including "",
     * passes through unchanged.
     */
    public static String checkNull(String param) {
        if (param == null) {
            return "";
        }
        return param;
    }

}
