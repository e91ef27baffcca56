/*
 * Listener-set event that carries an event time and a long value and, on invoke, passes both with
 * the listener to DefaultAnalyticsCollector.x when kind is 0, or to t for any other kind.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class d_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final long c;

    public d_2(AnalyticsListener.EventTime eventTime, int kind, long value) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.x(this.b, this.c, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.t(this.b, this.c, (AnalyticsListener) listener);
                break;
        }
    }
}
