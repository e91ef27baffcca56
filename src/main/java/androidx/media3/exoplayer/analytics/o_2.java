/*
 * Carries an event time, an int and a boolean to each AnalyticsListener in a ListenerSet. Two
 * constructors take the same parameter types in a different order and fix the kind. invoke then
 * calls DefaultAnalyticsCollector.E for kind 0 and v for kind 1.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class o_2 implements ListenerSet.Event {
    // 0 and 1 pick the collector callback, set by the constructor used.
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final boolean d;

    /**
     * Putting the int before the boolean selects kind 1, so swapping the argument order at a call
     * site changes which collector method runs.
     */
    public o_2(AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.a = 1;
        this.b = eventTime;
        this.c = value;
        this.d = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.a;
        int value = this.c;
        boolean flag = this.d;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.E(this.b, value, flag, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.v(this.b, value, flag, analyticsListener);
                return;
        }
    }

    public o_2(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        this.a = 0;
        this.b = eventTime;
        this.d = flag;
        this.c = value;
    }
}
