/*
 * Listener-set event for a position change: it stores the event time, the old and new PositionInfo
 * and a reason code, and on invoke passes them with the listener to DefaultAnalyticsCollector.h.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class h0_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final Player.PositionInfo c;
    public final Player.PositionInfo d;

    /**
     * The reason comes last here, but h receives it right after the event time.
     */
    public h0_2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.a = eventTime;
        this.b = reason;
        this.c = oldPosition;
        this.d = newPosition;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.h(this.a, this.b, this.c, this.d, (AnalyticsListener) listener);
    }
}
