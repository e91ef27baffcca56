/*
 * Click listener shared by four screens that each show a CustomViewDialog. The type code chosen at
 * construction decides which screen's static dismiss handler receives the dialog and the clicked
 * view: 0 GameLevelDialogFragment, 1 DiamondsFragment, 2 GameCoinsFragment, any other value
 * RedDiamondsFragment.
 */
package com.galviza.audiolive.common.dialog;

import android.view.View;

import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;

public final class CustomViewDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CustomViewDialog dialog;

    public CustomViewDialogClickListener(CustomViewDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int currentType = this.type;
        CustomViewDialog currentDialog = this.dialog;
        // The code must match the screen that built the listener, since each branch calls a
        // different class.
        switch (currentType) {
            case 0:
                GameLevelDialogFragment.dismissDialog(currentDialog, view);
                return;
            case 1:
                DiamondsFragment.dismissDialog(currentDialog, view);
                return;
            case 2:
                GameCoinsFragment.dismissDialog(currentDialog, view);
                return;
            default:
                RedDiamondsFragment.dismissDialogOnClick(currentDialog, view);
        }
    }
}
