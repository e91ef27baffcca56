/*
 * Routes a dialog button click to one of six static handlers, chosen by the code fixed at
 * construction. The dialog and the clicked button index are passed along unchanged. Any other code
 * just dismisses the dialog.
 */
package com.galviza.audiolive.fragment.friend;

import android.content.DialogInterface;

import com.galviza.func.family.ui.FamilyUserListFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterItemsFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Selects the handler: 0 to 5 each map to one static method, and every other value falls to
     * the default dismiss.
     */
    public final int which;

    public DialogButtonListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // The field which picks the target and the parameter index is the dialog's button index.
        // For example, new DialogButtonListener(3) sends every click to
        // MelsaLorCenterItemsFragment.dismissDialog.
        switch (which) {
            case 0 : MatchServiceImpl.dismissDialog(dialog, index); return;
            case 1 : FamilyUserListFragment.ignoreDialogClick(dialog, index); return;
            case 2 : GuildMainTabFragment.dismissTipNewDialog(dialog, index); return;
            case 3 : MelsaLorCenterItemsFragment.dismissDialog(dialog, index); return;
            case 4 : DiamondsFragment.ignoreDialogClick2(dialog, index); return;
            case 5 : RedDiamondsFragment.ignoreDialogClick3(dialog, index); return;
            default: dialog.dismiss(); return;
        }
    }
}
