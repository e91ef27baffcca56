/*
 * Two callbacks share one pair of fields. As a listener-set event, it forwards the event time with
 * DecoderCounters when kind is 0, or with an Exception otherwise. As a TXCallback, it hands the
 * code and message, together with b and c, to TRTCLantaRenImpl.a.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.trtcvoiceroom.model.impl.TRTCLantaRenImpl;
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback;

public final class i0_2 implements ListenerSet.Event, TXCallback {
    public final int a;
    public final Object b;
    public final Object c;

    public i0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) this.b, (DecoderCounters) this.c, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) this.b, (Exception) this.c, (AnalyticsListener) listener);
                break;
        }
    }

    @Override // com.tencent.trtcvoiceroom.model.impl.base.TXCallback
    public void onCallback(int code, String message) {
        // For this callback, b must be the TRTCLantaRenImpl and c the ActionCallback; kind plays
        // no part here.
        TRTCLantaRenImpl.a((TRTCLantaRenImpl) this.b, code, (TRTCVoiceRoomCallback.ActionCallback) this.c, message);
    }
}
