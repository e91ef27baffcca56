/*
 * Tracks whether the app is in the foreground by registering itself as an activity lifecycle
 * callback on the Application. A resume marks the app foreground at once, and notifies listeners
 * if it was in the background. A pause only schedules a check on the main-thread handler,
 * CHECK_DELAY milliseconds later. The app is declared background only if no resume cancelled that
 * check in between. The instance is a lazily created singleton, and get() without arguments throws
 * until init or a parameterised get has run. The last resumed activity is also kept in a static
 * weak reference, which PluginUtils reads.
 */
package com.netease.plugin.webcontainer.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Foreground implements Application.ActivityLifecycleCallbacks{
    /**
     * Grace period in milliseconds between a pause and the background check, so moving from one
     * activity to the next (a pause quickly followed by a resume) does not fire a
     * background/foreground pair.
     */
    public static final long CHECK_DELAY = 3000;
    public static final String TAG = Foreground.class.getName();

    /**
     * Weak, so the last resumed activity can still be garbage-collected after it is destroyed;
     * static, so callers can read it without the instance.
     */
    public static WeakReference<Activity> resumeActivity;

    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

    private static Foreground instance;

    /**
     * Both flags start as background and paused until the first resume arrives.
     */
    private boolean foreground = false, paused = true;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write, so a listener added or removed from inside a callback does not disturb the
     * iteration in progress.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    /**
     * The pending background check, kept so that a later resume or pause can cancel it.
     */
    private Runnable check;

    /**
     * @return an initialised Foreground instance
     */
    public static Foreground get(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * When the application context is not an Application, nothing is initialised and this returns
     * the still-null instance.
     */
    public static Foreground get(Context ctx) {
        if (instance == null) {
            Context appCtx = ctx.getApplicationContext();
            if (appCtx instanceof Application) {
                init((Application)appCtx);
            }
        }
        return instance;
    }

    public static Foreground get() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke " +
                    "at least once with parameterised init/get");
        }
        return instance;
    }

    /**
     * Registration happens once; repeated calls return the existing instance without registering
     * it again.
     */
    public static Foreground init(Application application){
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeActivity = new WeakReference<>(activity);
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancelling the pending check means a pause followed by a resume within CHECK_DELAY never
        // reports background.
        if (check != null){
            handler.removeCallbacks(check);
        }

        // Listeners hear onBecameForeground only on the background-to-foreground transition, not
        // on every resume; an exception from one listener is logged and the others are still
        // called.
        if (wasBackground){
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    Log.e(TAG,"Listener threw exception!", exc);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (check != null){
            handler.removeCallbacks(check);
        }

        // Each pause replaces any earlier check, so only the latest pause's timer can run.
        // Example: a pause at t=0 and a resume at t=1000 remove the check and nothing fires. A
        // pause at t=0 with no resume runs the check at t=3000 while paused is still true, so
        // foreground flips to false and listeners are told.
        handler.postDelayed(check = new Runnable(){
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    for (Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            Log.e(TAG,"Listener threw exception!", exc);
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    public boolean isForeground(){
        return foreground;
    }

    public boolean isBackground(){
        return !foreground;
    }

    public Activity getResumeActivity(){
        return resumeActivity != null ? resumeActivity.get() : null;
    }

    /**
     * Add a {@link Listener} to be notified of changes.
     */
    public void addListener(Listener listener) {
        // Duplicates (by equals) are ignored, so each listener is notified once per transition.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Remove a {@link Listener} to be notified of changes.
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

}
