/*
 * Sends a check_device_environment report about the device. It records whether USB debugging is
 * on, the emulator and root checks, the reportCount counter, the app's first install time and
 * whether a debugger is attached. It also records the account state and whether the check ran at
 * start or in the background. Every probe sits in its own try block, so a failing probe reports
 * false or 0 instead of aborting the report.
 */
package com.galviza.audiolive.common.utils;

import android.content.Context;
import android.os.Debug;
import android.provider.Settings;
import android.util.Log;


import app.util2.AccountState;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;

public final class DeviceReporter {
    /**
     * Sent as extra3 and reset to 0 after each report.
     */
    public static int reportCount;

    public static void reportEnvironment(boolean atStart) {
        ReportBuilder actionParam = new ReportBuilder().eventName("check_device_environment").refer(atStart ? "start" : "background").actionParam(String.valueOf(AccountState.getState()));
        boolean adbEnabled = true;
        try {
            // Reads the setting with default 0; any value of 0 or below, or a lookup failure, is
            // reported as false.
            if (Settings.Secure.getInt(FwApp.a.getContentResolver(), "adb_enabled", 0) <= 0) {
                adbEnabled = false;
            }
        } catch (Throwable ignored) {
            adbEnabled = false;
        }
        ReportBuilder extra = actionParam.extra(String.valueOf(adbEnabled));
        boolean environmentFlag = false;
        try {
            environmentFlag = com.blankj.utilcode.util.DeviceUtils.isEmulator();
        } catch (Throwable ignored) {
        }
        ReportBuilder extra1 = extra.extra1(String.valueOf(environmentFlag));
        boolean deviceFlag = false;
        try {
            deviceFlag = com.blankj.utilcode.util.DeviceUtils.isDeviceRooted();
        } catch (Throwable ignored) {
        }
        ReportBuilder extra2 = extra1.extra2(String.valueOf(deviceFlag));
        int i = reportCount;
        ReportBuilder extra3 = extra2.extra3(String.valueOf(i));
        Context context = FwApp.a;
        long firstInstallTime;
        try {
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            firstInstallTime = applicationContext.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Exception e) {
            Log.e("a", e.getMessage());
            firstInstallTime = 0L;
        }
        ReportBuilder extra4 = extra3.extra4(String.valueOf(firstInstallTime));
        boolean debuggerConnected = false;
        try {
            debuggerConnected = Debug.isDebuggerConnected();
        } catch (Throwable ignored) {
        }
        extra4.label(String.valueOf(debuggerConnected)).send(true);
        // Reset after sending, so the next report carries only what was set since this one.
        reportCount = 0;
    }
}
