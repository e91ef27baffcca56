/*
 * Counts started activities that have not yet stopped, skipping those Sprite blocks by simple
 * class name. When that count is zero as an activity starts, it records in DcsdkConfig.sourceFrom
 * where the app was opened from, then queues a foreground event once Sprite is ready. init must
 * run once with the Application to register the single shared instance.
 */
package com.netease.caipiao.dcsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;

import java.util.LinkedList;
import java.util.List;

public class StartFromMonitor implements Application.ActivityLifecycleCallbacks {
    private int activePageCount = 0;
    /**
     * Hash codes of the counted activities, so a stop only decrements the count for an activity
     * that was counted when it started.
     */
    private final List<Integer> activityCountList = new LinkedList<>();
    private static StartFromMonitor instance;

    private void appEnterForground(Activity startFrom) {
        Sprite.getInstance().whenReady(new Sprite.OnReadyListener() {

            @Override
            public void ready() {
                // sourceFrom is read when the ready callback runs, not when it is queued, and is
                // then cleared so later foreground events do not repeat it.
                EventCache.getInstance().add(Event.fromAppForground(Sprite.getInstance().getApplicationContext(), DcsdkConfig.sourceFrom));
                DcsdkConfig.sourceFrom = null;
            }
        });
    }

    public static void init(Application app) {
        if (instance == null) {
            instance = new StartFromMonitor();
            app.registerActivityLifecycleCallbacks(instance);
        }
    }

    private boolean isForground() {
        return activePageCount > 0;
    }

    private void tryModifySourceFrom(Activity activity) {
        Uri videoRef = ActivityCompat.getReferrer(activity);
        Intent intent = activity.getIntent();
        int flags = intent.getFlags();
        boolean isOpenFromRecent = (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        // Relaunching from the recent tasks list takes precedence over any referrer.
        if (isOpenFromRecent) {
            DcsdkConfig.sourceFrom = "recent history";
            return;
        }
        // A referrer containing this app's own package name is ignored, leaving sourceFrom as it
        // was.
        if (videoRef != null && !videoRef.toString().contains(activity.getApplicationContext().getPackageName())) {
            DcsdkConfig.sourceFrom = videoRef.toString();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (Sprite.getInstance().isBlockActivity(activity.getClass().getSimpleName())) {
            return;
        }
        // Checked before the increment, so only the first start after all counted activities
        // stopped counts as entering the foreground.
        if (!isForground()) {
            tryModifySourceFrom(activity);
            appEnterForground(activity);
        }
        activity.getIntent().removeExtra("key_from");
        activityCountList.add(activity.hashCode());
        activePageCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getIntent().removeExtra("key_from");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("lifecycle", "onActivityStopped");
        if (activityCountList.contains(activity.hashCode())) {
            // indexOf is needed because remove(int) removes by position, and one matching entry is
            // dropped even if hash codes repeat.
            activityCountList.remove(activityCountList.indexOf(activity.hashCode()));
            activePageCount--;
        }
    }
}
