/*
 * Gives PayChannelDialogFragment two Runnable entry points over one captured instance: kind 0 runs
 * runDelayedTask, and any other kind runs runPostedTask. The fragment field already has its exact
 * type, so there is no cast here and only the kind selects the work.
 */
package com.galviza.wallet.fragment;

public final class PayChannelTaskRunnable implements Runnable {
    public final int kind;
    public final PayChannelDialogFragment fragment;

    public PayChannelTaskRunnable(PayChannelDialogFragment payChannelDialogFragment, int i) {
        this.kind = i;
        this.fragment = payChannelDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PayChannelDialogFragment payChannelDialogFragment = this.fragment;
        switch (i) {
            case 0:
                PayChannelDialogFragment.runDelayedTask(payChannelDialogFragment);
                return;
            default:
                PayChannelDialogFragment.runPostedTask(payChannelDialogFragment);
                return;
        }
    }
}
