/*
 * Runnable that runs checkEnterRoom for type 0 or onCreateRoomStart for any other type on the held
 * fragment, through static LantaRenC2cFragment methods.
 */
package com.galviza.func.lantaren.ui.room.c2c;

public final class C2cFragmentRefreshRunnable implements Runnable {
    public final int type;

    public C2cFragmentRefreshRunnable(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LantaRenC2cFragment.checkEnterRoom(this.fragment);
                return;
            // A type of 1, 5 or any other nonzero value lands here.
            default:
                LantaRenC2cFragment.onCreateRoomStart(this.fragment);
                return;
        }
    }

    public final LantaRenC2cFragment fragment;
}
