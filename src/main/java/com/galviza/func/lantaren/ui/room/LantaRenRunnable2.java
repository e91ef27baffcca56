/*
 * Holds a LantaRenActivity and a selector int, so one Runnable class can run either of two static
 * activity actions, chosen when run executes.
 */
package com.galviza.func.lantaren.ui.room;

public final class LantaRenRunnable2 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LantaRenActivity f$0;

    public /* synthetic */ LantaRenRunnable2(LantaRenActivity lantaRenActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = lantaRenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 runs the queued action; every other value, not just 1, runs the deferred one.
        switch (this.$r8$classId) {
            case 0:
                LantaRenActivity.runQueuedAction(this.f$0);
                return;
            default:
                LantaRenActivity.runDeferredAction(this.f$0);
                return;
        }
    }
}
