/*
 * Replays one analytics event on each AnalyticsListener by passing the stored event time, int and
 * boolean to DefaultAnalyticsCollector.N. The constructor takes the boolean before the int, but N
 * receives the int first.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class v_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final boolean b;
    public final int c;

    public v_2(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        this.a = eventTime;
        this.b = flag;
        this.c = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.N(this.a, this.c, this.b, (AnalyticsListener) obj);
    }
}
