/*
 * Opens a URI in a native app instead of a web browser when one can handle it. The constructor
 * fills a static list of browser package names once, and adds whichever app resolves a plain http
 * link on this device. openDeeplink resolves the URI to a handler and starts it only when that
 * handler's package is not in the list.
 */
package com.netease.plugin.webcontainer.callback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkDetector {
    /**
     * Shared by all instances and filled only while empty, so the first constructor's context
     * decides which default handler is added.
     */
    private static List<String> browserPackageNames = new ArrayList<String>();

    public DeepLinkDetector(Context context){
        if(browserPackageNames.isEmpty()){
            browserPackageNames.add("com.android.chrome");
            browserPackageNames.add("org.mozilla.firefox");
            browserPackageNames.add("com.UCMobile.intl");
            browserPackageNames.add("com.sec.android.app.sbrowser");
            browserPackageNames.add("com.opera.mini.native");
            browserPackageNames.add("com.microsoft.emmx");
            // Also treat the device's default handler for web links as a browser
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("http://www.site.example"));
                ComponentName componentName = browserIntent.resolveActivity(context.getPackageManager());
                // If no app resolves the link, componentName is null and the resulting exception
                // is caught, leaving only the fixed names.
                if (!browserPackageNames.contains(componentName.getPackageName())) {
                    browserPackageNames.add(componentName.getPackageName());
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the uri in a non-browser app that handles it.
     * Returns false when only a browser would handle it or opening fails.
     */
    public boolean openDeeplink(Context context, Uri uri) {
        // URIs with this host are refused before any resolution.
        if(uri != null && "www.app.example".equals(uri.getHost())){
            return false;
        }
        boolean status = false;
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(uri);
            ComponentName componentName = browserIntent.resolveActivity(context.getPackageManager());
            if(componentName != null && !browserPackageNames.contains(componentName.getPackageName())){
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context.
                if(!Activity.class.isAssignableFrom(context.getClass())){
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(browserIntent);
                status = true;
            }
        }
        catch (Exception e){

        }
        // Stays false if nothing resolved, the handler is a browser, or startActivity threw,
        // because exceptions are swallowed.
        return status;
    }
}
