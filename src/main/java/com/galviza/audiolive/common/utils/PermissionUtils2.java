/*
 * Opens the app's notification settings screen and tests whether the app may post notifications.
 * openNotificationSettings launches the screen for a result with request code 999. It goes through
 * the fragment when one is given, so the result returns there, and otherwise through the activity.
 * isNotificationEnabled picks its check by API level: the runtime permission from API 33, the
 * notification service through reflection from API 26, and the app-ops table below that.
 */
package com.galviza.audiolive.common.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.galviza.framework.base.FwApp;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public final class PermissionUtils2 {
    public static void openNotificationSettings(@NotNull Activity activity, Fragment fragment) {
        // On devices whose manufacturer name contains xiaomi, the app details page is opened
        // instead; a launch failure is printed and nothing else is tried.
        if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", FwApp.a.getPackageName(), null));
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 999);
                    return;
                } else {
                    activity.startActivityForResult(intent, 999);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        int uid = activity.getApplicationInfo().uid;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Intent intent = new Intent();
            // From API 26 the platform's package extra is added alongside the legacy app_package
            // and app_uid extras set below, so one intent serves old and new settings screens.
            if (sdkInt >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", FwApp.a.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
            }
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", FwApp.a.getPackageName());
            intent.putExtra("app_uid", uid);
            if (fragment != null) {
                fragment.startActivityForResult(intent, 999);
            } else {
                activity.startActivityForResult(intent, 999);
            }
        } catch (Exception e) {
            // If the notification screen cannot be opened, general settings are opened instead;
            // this launch is outside any try, so its own failure reaches the caller.
            Intent fallbackIntent = new Intent("android.settings.SETTINGS");
            if (fragment != null) {
                fragment.startActivityForResult(fallbackIntent, 999);
            } else {
                activity.startActivityForResult(fallbackIntent, 999);
            }
            e.printStackTrace();
        }
    }

    public static boolean isNotificationEnabled() {
        Context context = FwApp.a;
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33, notifications depend on the POST_NOTIFICATIONS runtime permission.
            return PermissionChecker.hasPermission(context, "android.permission.POST_NOTIFICATIONS");
        }
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Query the hidden notification service through reflection
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // Fetches the hidden service object, then calls its
                // areNotificationsEnabledForPackage with the package name and uid; any reflection
                // or call failure yields false.
                Method declaredMethod = notificationManager.getClass().getDeclaredMethod("getService", new Class[0]);
                declaredMethod.setAccessible(true);
                Object service = declaredMethod.invoke(notificationManager, new Object[0]);
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int uid = applicationInfo.uid;
                Class<?> serviceClass = service.getClass();
                Class<?> intType = Integer.TYPE;
                Method enabledMethod = serviceClass.getDeclaredMethod("areNotificationsEnabledForPackage", String.class, intType);
                enabledMethod.setAccessible(true);
                return ((Boolean) enabledMethod.invoke(service, packageName, Integer.valueOf(uid))).booleanValue();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Class<?> intType = Integer.TYPE;
            Method method = appOpsClass.getMethod("checkOpNoThrow", intType, intType, String.class);
            // The field is static, so the object passed to get is ignored.
            Integer op = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
            op.intValue();
            int intValue = ((Integer) method.invoke(appOpsManager, op, Integer.valueOf(uid), packageName)).intValue();
            // A result of 0 is AppOpsManager.MODE_ALLOWED; any other mode, or any failure, counts
            // as disabled.
            return intValue == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
