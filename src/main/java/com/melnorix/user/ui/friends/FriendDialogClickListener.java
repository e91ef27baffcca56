/*
 * Routes a confirm dialog's button click by mode to one of five handlers on the friend
 * recommendation, chat mini card, family, room mini card and c2c room screens. The target is
 * stored as Object and cast only at click time, so a target that does not match its mode fails
 * only when the button is pressed.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.func.family.ui.FamilyMainActivity;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;

public final class FriendDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   /**
    * Held as Object so one class can carry any of the five receivers; its runtime type must match
    * the class that mode selects.
    */
   public final Object target;

   public FriendDialogClickListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (mode) {
         case 0:
            FriendRecFragment.onFacebookConfirm((FriendRecFragment) target, dialog, which);
            break;
         case 1:
            ChatMiniUserCardBottomSheetDialogFragment.onUnfollowConfirmClick((ChatMiniUserCardBottomSheetDialogFragment) target, dialog, which);
            break;
         case 2:
            FamilyMainActivity.onLeaveConfirmed((FamilyMainActivity) target, dialog, which);
            break;
         case 3:
            MiniUserCardBottomSheetDialogFragment.onForceUnmuteConfirm((MiniUserCardBottomSheetDialogFragment) target, dialog, which);
            break;
         // Mode 4 and every value outside 0 to 3 reach the voice room charge handler, so target
         // must then be a LantaRenC2cFragment.
         default:
            LantaRenC2cFragment.onTimerOverUserChargeClick((LantaRenC2cFragment) target, dialog, which);
      }
   }
}
