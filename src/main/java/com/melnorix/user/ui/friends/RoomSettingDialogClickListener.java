/*
 * Routes a dialog button click by mode to friend contact confirm, family dissolve, mini card block
 * report or room lock purchase handling. The two-argument Object constructor accepts any target
 * and mode, and the other constructor fixes mode 3 for room setting use.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

import com.galviza.func.family.ui.FamilyMainActivity;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;

import roomsetting.RoomLockClickListener;

public final class RoomSettingDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;

   // Always dispatches to the room lock handler.
   public RoomSettingDialogClickListener(RoomLockClickListener target, RoomSettingFragment t) {
      // Mode 3 lands in the default branch, which casts target to RoomSettingFragment.
      this.mode = 3;
      this.target = t;
   }

   public RoomSettingDialogClickListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (mode) {
         case 0:
            FriendRecFragment.onContactConfirm((FriendRecFragment) target, dialog, which);
            break;
         case 1:
            FamilyMainActivity.onDissolveConfirmed((FamilyMainActivity) target, dialog, which);
            break;
         case 2:
            MiniUserCardBottomSheetDialogFragment.onBlockReportConfirm((MiniUserCardBottomSheetDialogFragment) target, dialog, which);
            break;
         default:
            RoomLockClickListener.showPurchaseRoomLockDialog((RoomSettingFragment) target);
            // The dialog is dismissed after the purchase dialog is requested, and the which index
            // is not read in this branch.
            dialog.dismiss();
      }
   }
}
