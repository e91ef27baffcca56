/*
 * Lets one dismiss listener class serve two dialogs: onDismiss passes the dialog to
 * FeedBackDialogFragment.onDialogDismissed when switching_field is 0, and to
 * NewTagUserGuideDialog.handleDismiss for any other value.
 */
package com.galviza.audiolive.dialog.feedback;

import android.content.DialogInterface;

import com.galviza.audiolive.common.base.BaseDialogFragment;
import com.galviza.audiolive.dialog.NewTagUserGuideDialog;

public final class Factory implements DialogInterface.OnDismissListener {
    public final int switching_field;

    /**
     * Must be the dialog subtype that switching_field selects, or the cast in onDismiss throws
     * ClassCastException.
     */
    public final BaseDialogFragment fragment;

    public Factory(BaseDialogFragment baseDialogFragment, int i) {
        this.switching_field = i;
        this.fragment = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.switching_field) {
            case 0:
                FeedBackDialogFragment.onDialogDismissed((FeedBackDialogFragment) this.fragment, dialogInterface);
                return;
            default:
                NewTagUserGuideDialog.handleDismiss((NewTagUserGuideDialog) this.fragment, dialogInterface);
                return;
        }
    }
}
