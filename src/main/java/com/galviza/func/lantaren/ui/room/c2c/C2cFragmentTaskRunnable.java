/*
 * Runnable that runs checkConnectTimeout for type 0, or onTimerRefresh for any other type, on the
 * held fragment through static LantaRenC2cFragment methods.
 */
package com.galviza.func.lantaren.ui.room.c2c;

public final class C2cFragmentTaskRunnable implements Runnable {
    public final int type;

    public C2cFragmentTaskRunnable(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LantaRenC2cFragment.checkConnectTimeout(this.fragment);
                return;
            // Values such as 1 or 7 both reach onTimerRefresh.
            default:
                LantaRenC2cFragment.onTimerRefresh(this.fragment);
                return;
        }
    }

    public final LantaRenC2cFragment fragment;
}
