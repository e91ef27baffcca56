package app.analytics3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galviza.framework.base.FwApp;

public final class AnalyticsLogger {
    public static void logEvent(@NonNull @Size(max = 40L, min = 1L) String name, @Nullable Bundle params) {
        t1_2 completeCallback = FirebaseAnalytics.getInstance(FwApp.instance).a;
        // getClass() throws NullPointerException here if field a is null, before any event object
        // is built.
        completeCallback.getClass();
        q2_2 eventInterceptor = new q2_2(completeCallback, null, name, params, false);
        completeCallback.e(eventInterceptor);
    }
}
