/*
 * Picks a static dismiss handler by mode: 0 goes to the friend recommendation contact cancel, 1 to
 * the chat mini card unfollow cancel, 2 to the mini card un-admin handler, and any other value to
 * the off-mic handler.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class MiniCardDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;

   public MiniCardDismissListener(int mode) {
      this.mode = mode;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // The nested checks test 0, then 1, then 2, so negative modes and those above 2 all reach
      // the off-mic branch.
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               MiniUserCardBottomSheetDialogFragment.onOffMicDismiss(dialog);
            } else {
               MiniUserCardBottomSheetDialogFragment.onUnAdminDismiss(dialog);
            }
         } else {
            ChatMiniUserCardBottomSheetDialogFragment.onUnfollowCancelDismiss(dialog);
         }
      } else {
         FriendRecFragment.onContactCancel(dialog);
      }
   }
}
