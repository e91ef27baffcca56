package com.galviza.audiolive.fragment.friend;

import android.content.DialogInterface;

import com.galviza.func.family.ui.FamilyUserListFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;

/**
 * One listener class serves several screens; which is fixed at construction and picks the handler.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int which;

    public DialogButtonListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // Values 0 to 5 forward the dialog and button index unchanged; any other value only
        // dismisses the dialog.
        switch (which) {
            case 0 : throw new IllegalStateException("no caller creates case 0");
            case 1 : FamilyUserListFragment.ignoreDialogClick(dialog, index); return;
            case 2 : GuildMainTabFragment.dismissTipNewDialog(dialog, index); return;
            case 3 : throw new IllegalStateException("no caller creates case 3");
            case 4 : throw new IllegalStateException("no caller creates case 4");
            case 5 : throw new IllegalStateException("no caller creates case 5");
            default: dialog.dismiss(); return;
        }
    }
}
