/*
 * Binds a match dialog binding and its CustomViewDialog to a click: selector 0 sends both, plus
 * the clicked view, to RoomBattleDialog.onCancelConfirm, and any other selector sends them to
 * RoomBattleInvitationDialog.onCancelClick.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.view.View;

import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding;

public final class RoomBattleDialogClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Binding and dialog are captured at construction, so each click acts on the pair this
     * listener was created with.
     */
    public final DialogRoomBattleMatchBinding binding;
    public final CustomViewDialog dialog;

    public RoomBattleDialogClickListener(DialogRoomBattleMatchBinding dialogRoomBattleMatchBinding, CustomViewDialog customViewDialog, int selector) {
        this.selector = selector;
        this.binding = dialogRoomBattleMatchBinding;
        this.dialog = customViewDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                RoomBattleDialog.onCancelConfirm(binding, dialog, view);
                return;
            default:
                RoomBattleInvitationDialog.onCancelClick(binding, dialog, view);
        }
    }
}
