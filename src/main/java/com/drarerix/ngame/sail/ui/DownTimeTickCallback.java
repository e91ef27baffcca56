/*
 * Countdown tick callback. Each Integer it receives is passed on to
 * SailMainFragmentStartDownTimeKt.updateCountdown, together with the flag and fragment fixed at
 * construction, and then it returns Unit.
 */
package com.drarerix.ngame.sail.ui;

import kotlin.jvm.functions.Function1;

public final class DownTimeTickCallback implements Function1 {
    public final boolean flag;
    public final SailMainFragment owner;

    public DownTimeTickCallback(boolean z, SailMainFragment sailMainFragment) {
        this.flag = z;
        this.owner = sailMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument makes the cast throw ClassCastException, and the countdown update
        // never runs.
        SailMainFragmentStartDownTimeKt.updateCountdown(this.flag, this.owner, (Integer) obj);
        return kotlin.Unit.INSTANCE;
    }
}
