/*
 * Runs a dismiss callback picked by the action code. Code 0 does nothing, code 1 passes the dialog
 * to MateVoiceFragment.onVoiceDialogDismiss, and any other value passes it to
 * MiniUserCardBottomSheetDialogFragment.ignoreKickDismissAlt.
 */
package com.melnorix.user.helper;

import android.content.DialogInterface;

import com.melnorix.user.ui.mate.MateVoiceFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
	public final void onDismiss(final DialogInterface dialogNullSink) {
		switch (action) {
			// ClearCacheClickListener passes 0, so dismissing its dialog triggers nothing here.
			case 0:
				break;
			case 1:
				MateVoiceFragment.onVoiceDialogDismiss(dialogNullSink);
				break;
			default:
				MiniUserCardBottomSheetDialogFragment.ignoreKickDismissAlt(dialogNullSink);
				return;
		}
	}

    private void ignore(final DialogInterface dialogNullSink) {
    }
}
