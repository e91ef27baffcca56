/*
 * Sends a named event with optional parameters to Firebase Analytics, fetching the analytics
 * instance on each call with FwApp.instance as the context.
 */
package app.analytics3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galviza.framework.base.FwApp;

public final class AnalyticsLogger {
    public static void logEvent(@NonNull @Size(max = 40L, min = 1L) String name, @Nullable Bundle params) {
        FirebaseAnalytics.getInstance(FwApp.instance).logEvent(name, params);
    }
}
