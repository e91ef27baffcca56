package com.netease.plugin.webcontainer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.plugin.ContextFactory;

import java.util.HashMap;

/**
 * Small helpers of the web container: query parameters of a uri, empty checks and the container's
 * broadcasts.
 */
public class Tools {

    /**
     * The query parameters of uri by name (the first value of a repeated name); empty for an opaque
     * or null uri.
     */
    public static HashMap<String, String> parseParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim());
    }

    /**
     * A broadcast of action kept inside the app (its package is set, so receivers registered at
     * runtime in this app get it and no other app does).
     */
    public static Intent getBroadCast(String action) {
        Intent intent = new Intent(action);
        Context context = ContextFactory.getInstance().getContext();
        if (context != null) {
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }
}
