/*
 * Runs one step of the periodic low-volume report using static state on LowDecibelReportHelper.
 * When reporting is enabled and an id is set, it reports once a full interval has nearly elapsed.
 * If auto-trigger is on, it then restarts the timer and reposts the helper's reportTask.
 */
package com.galviza.func.lantaren.ui.room.utils;

import android.text.TextUtils;
import android.util.Log;


public final class LowDecibelReportRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (LowDecibelReportHelper.reportEnabled && !TextUtils.isEmpty(LowDecibelReportHelper.lastReportedUserId)) {
            long elapsed = System.currentTimeMillis() - LowDecibelReportHelper.timerStartTime;
            long intervalMinutes = LowDecibelReportHelper.reportIntervalMinutes;
            // Minutes to milliseconds, with the check below allowing 3000 ms of slack. For
            // example, 5 minutes gives 300000 ms, so a run at 297000 ms or later reports; 0
            // minutes makes the threshold -3000, so every run reports.
            long intervalMillis = 60 * intervalMinutes * 1000;
            // Report only when (nearly) a full interval has passed since the timer started
            if (elapsed < intervalMillis - 3000) {
                System.currentTimeMillis();
            } else {
                Log.e("LowDecibelReportHelper", "reportEvent roomId=" + LowDecibelReportHelper.lastReportedUserId + " isMute=" + LowDecibelReportHelper.isMicrophoneMuted + " maxVolume=" + LowDecibelReportHelper.maxDecibelCount);
                LowDecibelReportHelper.INSTANCE.reportEvent();
            }
            if (LowDecibelReportHelper.isAutoTriggered) {
                Log.e("LowDecibelReportHelper", "自动触发下轮计时 " + intervalMinutes + " 分钟后执行");
                // Resetting the start time before reposting makes the next run measure its elapsed
                // time from now.
                LowDecibelReportHelper.timerStartTime = System.currentTimeMillis();
                LowDecibelReportHelper.mainHandler.postDelayed(LowDecibelReportHelper.reportTask, intervalMillis);
            }
        }
    }
}
