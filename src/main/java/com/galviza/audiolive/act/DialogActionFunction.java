/*
 * A zero-argument action that holds two objects whose types depend on the action code. Case 0
 * dismisses the debug dialog and sends the entered user id with false. Cases 1 and 2 forward to
 * static handlers on the event details activity and the invite list fragment. The default case
 * selects a payment country and closes its dialog.
 */
package com.galviza.audiolive.act;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.func.actcenter.bean.CenterEventDetailBean;
import com.galviza.func.actcenter.ui.EventDetailsActivity;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionFunction implements Function0 {
    public final int action;
    public final Object first;
    /**
     * first and second are untyped; each case casts them, so they must match the action or a
     * ClassCastException follows.
     */
    public final Object second;

    public DialogActionFunction(int action, Object obj, Object obj2) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Used by the debug dialog's positive button. It fixes action 0 and does not store the
     * activity argument.
     */
    public DialogActionFunction(DialogInterface dialogInterface, EditText editText, DebugActivity debugActivity) {
        this.action = 0;
        this.first = dialogInterface;
        this.second = editText;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                DialogInterface dialogInterface = (DialogInterface) this.first;
                EditText editText = (EditText) this.second;
                int zeroFlag = DebugActivity.ZERO_FLAG;
                // The dialog is dismissed before the id is read, so it closes even when nothing is
                // sent.
                dialogInterface.dismiss();
                String obj = editText.getText().toString();
                // An empty field sends nothing. Any other text, including spaces alone, is sent as
                // it is.
                if (obj.length() > 0) {
                    DebugActivity.sendLogUploadInvite(obj, false);
                }
                return Unit.INSTANCE;
            }
            case 1:
                return EventDetailsActivity.unsubscribeEventFromBean((EventDetailsActivity) this.first, (CenterEventDetailBean) this.second);
            case 2:
                return InviteUserListFragment.handleQueueClick((InviteUserListFragment) this.first, (BlockedUserInfo) this.second);
            case 3:
                // no caller creates case 3 (this version's gift player handles gift events, not a gift service)
                throw new IllegalStateException("no caller creates case 3");
            default: {
                PayChannelCountrySelectDialogFragment fragment = (PayChannelCountrySelectDialogFragment) this.first;
                String countryCode = (String) this.second;
                // The country is stored in the view model before dismissAllowingStateLoss, which
                // can dismiss even after the fragment's state has been saved.
                fragment.getCountryViewModel().selectCountry(countryCode);
                fragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }
    }
}
