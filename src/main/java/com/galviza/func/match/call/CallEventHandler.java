/*
 * A one-argument Kotlin function that routes call invite events to the CallFragment it holds. The
 * int given at construction decides how the argument is treated: 0 means an invite timeout event,
 * and any other value means an invite response event. Both branches return Unit.
 */
package com.galviza.func.match.call;

import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent;
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallEventHandler implements Function1 {
    public final CallFragment f$0;
    public final int $r8$classId;

    public CallEventHandler(CallFragment callFragment, int i) {
        this.f$0 = callFragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.$r8$classId) {
            case 0:
                // The argument is cast without a check, so an instance built with 0 throws
                // ClassCastException if it is handed any other event type.
                this.f$0.onInviteTimeout((InviteTimeoutEvent) p);
                return Unit.INSTANCE;
            default:
                this.f$0.onInviteResponse((InviteResponseEvent) p);
                return Unit.INSTANCE;
        }
    }
}
