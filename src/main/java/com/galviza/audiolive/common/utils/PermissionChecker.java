/*
 * Permission checks that report true below API 23, where these permissions need no runtime grant,
 * and otherwise ask the platform.
 */
package com.galviza.audiolive.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.galviza.framework.base.FwApp;

public final class PermissionChecker {
    public static boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Overlay permission is checked against the application context.
            return Settings.canDrawOverlays(FwApp.a);
        }
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
