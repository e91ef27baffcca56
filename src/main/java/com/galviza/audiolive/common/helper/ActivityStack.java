/*
 * Shared list of weakly held activities that finishAll closes from the last entry back to the
 * first.
 */
package com.galviza.audiolive.common.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ActivityStack {
    @NotNull
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static void finishAll() {
        ArrayList<WeakReference<Activity>> list = activities;
        // finish from the top of the stack down
        for (int index = list.size() - 1; index >= 0; index--) {
            // An activity that has been collected yields null and is skipped; entries are not
            // removed from the list here.
            Activity activity = list.get(index).get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
