/*
 * Listener-set event holding only an event time; invoke passes it with the listener to
 * DefaultAnalyticsCollector.d when kind is 0, or to a for any other kind.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class f0_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;

    public f0_2(AnalyticsListener.EventTime eventTime, int kind) {
        this.a = kind;
        this.b = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.d(this.b, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.a(this.b, (AnalyticsListener) listener);
                break;
        }
    }
}
