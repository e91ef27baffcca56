/*
 * Packs one analytics event, an event time plus a boolean, so a ListenerSet can replay it on each
 * AnalyticsListener. invoke casts the listener and passes both stored values to one of three
 * static DefaultAnalyticsCollector methods, chosen by the kind given to the constructor.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class j_2 implements ListenerSet.Event {
    // Selects which collector callback is invoked.
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final boolean c;

    public j_2(AnalyticsListener.EventTime eventTime, boolean flag, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.a;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kind 0 goes to j and kind 1 to S, while every other value, not only 2, falls through to
        // K.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.j(this.b, this.c, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.S(this.b, this.c, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.K(this.b, this.c, analyticsListener);
                return;
        }
    }
}
