/*
 * Runnable that calls one of three static LantaRenC2cFragment methods on the held fragment, picked
 * by the type given at construction.
 */
package com.galviza.func.lantaren.ui.room.c2c;

public final class C2cFragmentActionRunnable implements Runnable {
    public final int type;

    public C2cFragmentActionRunnable(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LantaRenC2cFragment.onUserInfoLiveDataInit(this.fragment);
                return;
            case 1:
                LantaRenC2cFragment.refreshUserInfoOnLiveData(this.fragment);
                return;
            // Any type other than 0 or 1, such as 2 or -1, runs refreshUserInfoOnEnter.
            default:
                LantaRenC2cFragment.refreshUserInfoOnEnter(this.fragment);
                return;
        }
    }

    public final LantaRenC2cFragment fragment;
}
