/*
 * A dialog button listener whose two stored objects and behaviour depend on the action code. Case
 * 0 is the debug dialog's fetch-online button. The default case forwards the click to
 * CountryCodeV2Fragment with the chosen Country.
 */
package com.galviza.audiolive.act;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galviza.audiolive.common.data.Country;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.utils.DelayHelper;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.login.fragment.CountryCodeV2Fragment;

import kotlin.Pair;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object first;
    /**
     * first and second are cast per case, so their types must match the action.
     */
    public final Object second;

    public DialogClickListener(int action, Object obj, Object obj2) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                DebugActivity debugActivity = (DebugActivity) this.first;
                EditText editText = (EditText) this.second;
                int zeroFlag = DebugActivity.ZERO_FLAG;
                // Nothing is sent at once: dismissal and the send are handed to MenuActionFunction
                // through DelayHelper with 500L. That function passes true, while the positive
                // button's path passes false.
                DelayHelper.runDelayed(debugActivity, 500L, new MenuActionFunction(dialogInterface, editText, debugActivity));
                break;
            }
            case 1:
                // no caller creates case 1 (this version's room-type list keeps no kick confirmation)
                throw new IllegalStateException("no caller creates case 1");
            default:
                // The dialog and the clicked button index are passed through unchanged.
                CountryCodeV2Fragment.onCountryDialogClick((CountryCodeV2Fragment) this.first, (Country) this.second,
                        dialogInterface, which);
                break;
        }
    }
}
