/*
 * A zero-argument action keyed by an action code. Case 0 dismisses the debug dialog and sends the
 * entered user id with true; it is reached from DialogClickListener through DelayHelper. Case 1
 * passes a menu item's key to its adapter's click callback.
 */
package com.galviza.audiolive.act;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.audiolive.common.dialog.MenuAdapter;
import com.galviza.audiolive.common.dialog.UserMenuConfig;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.game.fragment.GameCenterViewModel;
import com.galviza.game.fragment.GameListDialogFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuActionFunction implements Function0 {
    public final int action;
    public final Object first;
    public final Object second;

    public MenuActionFunction(int action, Object obj, Object obj2) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This is the constructor DialogClickListener uses. It fixes action 0 and does not store the
     * activity argument.
     */
    public MenuActionFunction(DialogInterface dialogInterface, EditText editText, DebugActivity debugActivity) {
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
                // Dismissing comes first, so the dialog closes even when the field is empty and
                // nothing is sent.
                dialogInterface.dismiss();
                String obj = editText.getText().toString();
                // An empty id is skipped; any other text is sent with true, the online flag's
                // value on this path.
                if (obj.length() > 0) {
                    DebugActivity.sendLogUploadInvite(obj, true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MenuAdapter adapter = (MenuAdapter) this.first;
                UserMenuConfig config = (UserMenuConfig) this.second;
                // The callback is read when the action runs, not when it was created. If it is
                // null, the tap is ignored; otherwise it receives the item's key.
                Function1<Integer, Unit> onItemClick = adapter.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(config.getKey());
                }
                return Unit.INSTANCE;
            }
            // no caller creates the other cases
            default:
                throw new IllegalStateException("no caller creates this case");
        }
    }
}
