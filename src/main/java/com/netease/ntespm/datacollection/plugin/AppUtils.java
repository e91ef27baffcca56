/*
 * Reads install metadata of the running app's own package through the package manager, and asks
 * the activity manager whether the UI is being driven by a test monkey. Each lookup catches any
 * exception, logs it under one tag and returns a fallback value instead of throwing, so callers
 * must treat the fallback as "unknown".
 */
package com.netease.ntespm.datacollection.plugin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppUtils {

	private static final String TAG = "AppUtils";

	/**
	 * Returns the first install time in milliseconds since the epoch as recorded by the package
	 * manager, or 0 when the lookup throws.
	 */
	public static long getInstallTime(Context context) {
		long firstInstallTime = 0;
		try {
			// Get ApplicationContext
			context = context.getApplicationContext();
			String packageName = context.getPackageName();
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			firstInstallTime = info.firstInstallTime;
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return firstInstallTime;
	}

	/**
	 * Returns the package's integer version code, or -1 when the lookup throws, which keeps
	 * failure apart from real codes.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			// Get ApplicationContext
			context = context.getApplicationContext();
			String packageName = context.getPackageName();
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			versionCode = info.versionCode;
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return versionCode;
	}

	/**
	 * Returns the version name, or an empty string when the lookup throws; a package with no
	 * version name can still yield null here.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			// Get ApplicationContext
			context = context.getApplicationContext();
			String packageName = context.getPackageName();
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			versionName = info.versionName;
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return versionName;
	}

	/**
	 * False comes back both when no monkey is running and when the check itself throws.
	 */
	public static boolean isMonkey() {
		try {
			return ActivityManager.isUserAMonkey();
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}
		return false;
	}
}
