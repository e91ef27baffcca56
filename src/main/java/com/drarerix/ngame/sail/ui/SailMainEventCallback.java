package com.drarerix.ngame.sail.ui;

import event.ExitEvent;
import event.WelcomeEvent;

import kotlin.jvm.functions.Function1;

/**
 * Routes one Function1 to one of two event handlers. Kind 0 expects an ExitEvent; any other
 * kind expects a WelcomeEvent, or the cast throws.
 */
public final class SailMainEventCallback implements Function1 {
    public final int kind;
    public final SailMainFragment owner;

    public SailMainEventCallback(SailMainFragment sailMainFragment, int i) {
        this.kind = i;
        this.owner = sailMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 /*0*/:
                return SailMainFragment.handlePrimaryEvent(this.owner, (ExitEvent) obj);
            default:
                return SailMainFragment.handleSecondaryEvent(this.owner, (WelcomeEvent) obj);
        }
    }
}
