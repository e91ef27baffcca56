/*
 * Binds a match dialog binding and its CustomViewDialog to a click: selector 0 hands both, plus
 * the clicked view, to RoomBattleDialog.onDismissConfirm, and any other selector hands them to the
 * search fragment's dismissConfirmDialogOnClick.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.view.View;

import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding;

public final class RoomBattleMatchClickListener implements View.OnClickListener {
    public final int selector;
    public final DialogRoomBattleMatchBinding binding;
    public final CustomViewDialog dialog;

    public RoomBattleMatchClickListener(DialogRoomBattleMatchBinding dialogRoomBattleMatchBinding, CustomViewDialog customViewDialog, int selector) {
        this.selector = selector;
        this.binding = dialogRoomBattleMatchBinding;
        this.dialog = customViewDialog;
    }

    @Override
    public final void onClick(View view) {
        // The fallback covers every selector other than 0, so the search fragment path runs for
        // any value that is not 0.
        switch (selector) {
            case 0:
                RoomBattleDialog.onDismissConfirm(binding, dialog, view);
                return;
            default:
                RoomBattleInvitationSearchFragment.dismissConfirmDialogOnClick(binding, dialog, view);
        }
    }
}
