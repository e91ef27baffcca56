package com.android.utilcode.util;

import android.app.Application;

import com.galviza.framework.base.FwApp;

/**
 * Holder of the running application for the utilcode helpers: {@link #init} is called from the
 * application's attachBaseContext; before that (or without it) the framework's application object
 * is used.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) {
            sApp = app;
        }
    }

    public static Application getApp() {
        if (sApp == null) {
            sApp = FwApp.Companion.getApp();
        }
        return sApp;
    }
}
