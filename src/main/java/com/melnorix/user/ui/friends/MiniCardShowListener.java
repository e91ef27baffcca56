/*
 * Picks a static handler for a dialog's show event by mode, sending each value to the same class
 * as in MiniCardDismissListener: friend recommendation for 0, chat mini card for 1, and mini user
 * card for 2 and every other value.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class MiniCardShowListener implements DialogInterface.OnShowListener {
   public final int mode;

   public MiniCardShowListener(int mode) {
      this.mode = mode;
   }

   @Override
   public void onShow(DialogInterface dialog) {
      // Checks run 0, then 1, then 2, so any mode outside 0 to 2, negatives included, ends at
      // onOffMicDismissAlt.
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               MiniUserCardBottomSheetDialogFragment.onOffMicDismissAlt(dialog);
            } else {
               MiniUserCardBottomSheetDialogFragment.onUnAdminDismissAlt(dialog);
            }
         } else {
            ChatMiniUserCardBottomSheetDialogFragment.onUnfollowDismiss(dialog);
         }
      } else {
         FriendRecFragment.onContactDismiss(dialog);
      }
   }
}
