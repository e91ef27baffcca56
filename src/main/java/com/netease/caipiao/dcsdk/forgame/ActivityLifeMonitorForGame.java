/*
 * Tracks whether the app is in the foreground by counting activities that have started but not yet
 * stopped. When the count rises from zero, it records a foreground event, plus a cold-start event
 * the first time, and triggers the foreground report stub. When a stop leaves the count at zero,
 * it records a background event and triggers the background stub. Every resume and pause is also
 * queued to EventCache.
 */
package com.netease.caipiao.dcsdk.forgame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.report.strategy.ReportStrategyUtils;
import com.netease.caipiao.dcsdk.report.strategy.StubType;
import com.netease.caipiao.dcsdk.utils.TimeUtils;

import java.util.LinkedList;
import java.util.List;

public class ActivityLifeMonitorForGame implements Application.ActivityLifecycleCallbacks {
    private int activePageCount = 0;
    /**
     * Static, so the cold-start event is queued at most once per loaded class, even across several
     * monitor instances.
     */
    private static boolean isFirstForground = true;
    /**
     * Holds the hash codes of started activities, so a stop only decrements the count for an
     * activity this monitor saw start.
     */
    private List<Integer> activityCountList = new LinkedList<>();


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.debug("lifecycle", "onActivityStarted");
        // The check comes before the increment, so the transition from zero to one is what
        // triggers the foreground handling.
        if (!isForground()) {
            appEnterForground();
        }
        activityCountList.add(activity.hashCode());
        activePageCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug("lifecycle", "onActivityResumed");
        EventCache.getInstance().add(Event.fromActivityResumed(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.debug("lifecycle", "onActivityPaused");
        EventCache.getInstance().add(Event.fromActivityPaused(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("lifecycle", "onActivityStopped");
        if (activityCountList.contains(activity.hashCode())) {
            // Calling remove with an int on a List<Integer> would treat the hash as an index, so
            // its position is looked up first. Only one matching entry is removed.
            activityCountList.remove(activityCountList.indexOf(activity.hashCode()));
            activePageCount--;
        }
        // This runs after every stop, whether or not an entry was removed.
        if (!isForground()) {
            appEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean isForground() {
        return activePageCount > 0;
    }

    private void appEnterBackground() {
        EventCache.getInstance().add(Event.fromAppBackground(Sprite.getInstance().getApplicationContext()));
        ReportStrategyUtils.stub(StubType.BACK_GROUND);
    }

    private void appEnterForground() {
        TimeUtils.setCheckSwitchOn(true);

        // The cold-start event is queued before the first foreground event, so it comes ahead of
        // it in the cache.
        if (isFirstForground) {
            isFirstForground = false;
            EventCache.getInstance().add(Event.fromAppColdStart(Sprite.getInstance().getApplicationContext()));
        }
        EventCache.getInstance().add(Event.fromAppForground(Sprite.getInstance().getApplicationContext()));

        ReportStrategyUtils.stub(StubType.FORE_GROUND);
    }

}
