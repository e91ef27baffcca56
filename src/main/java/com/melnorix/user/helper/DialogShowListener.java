/*
 * Runs a show callback picked by the action code. Code 0 ignores the event, and any other value
 * passes the dialog to LuckyGiftRuleDialogFragment.onRuleDialogShow.
 */
package com.melnorix.user.helper;

import android.content.DialogInterface;
import com.galviza.gift.dialog.LuckyGiftRuleDialogFragment;


public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int action;

    public DialogShowListener(int action) {
        this.action = action;
    }

    @Override
	public final void onShow(final DialogInterface dialogInterface) {
		switch (action) {
			case 0:
				// The clear-cache dialog uses code 0.
				break;
			default:
				LuckyGiftRuleDialogFragment.onRuleDialogShow(dialogInterface);
				break;
		}
	}

    private void ignore(final DialogInterface dialogNullSink) {
        
    }
}
