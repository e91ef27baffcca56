/*
 * Serves two callers through the same three fields. As a ListenerSet event it passes an event
 * time, an untyped object and a long to DefaultAnalyticsCollector.u. As a Deferred handler it
 * passes a string key, the long and a payload to prepareSession on the resolved AnalyticsHandler.
 * Each method casts b and c to the types one particular constructor stores, so an instance may
 * only be used through the interface that matches its constructor.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import deferred.C2cResult;
import deferred.Deferred;
import crashlytics.internal.AnalyticsHandler;
import payload.EventPayload;

public final class l0 implements ListenerSet.Event, Deferred.Handler {
    public final Object b;
    public final Object c;
    public final long a;

    public l0(AnalyticsListener.EventTime eventTime, Object obj, long value) {
        this.b = eventTime;
        this.c = obj;
        this.a = value;
    }

    @Override // deferred.Deferred.Handler
    public void handle(C2cResult c2cResult) {
        ((AnalyticsHandler) c2cResult.get()).prepareSession((String) this.b, this.a, (EventPayload) this.c);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.b, this.c, this.a, (AnalyticsListener) obj);
    }

    public l0(String str, long value, EventPayload eventPayload) {
        this.b = str;
        this.a = value;
        this.c = eventPayload;
    }
}
