/*
 * Calls the mini user card's unban dismiss handler when a dialog closes, for every mode except 0;
 * the mode is fixed at construction.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class RecFriendsDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;

   public RecFriendsDismissListener(int mode) {
      this.mode = mode;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // Mode 0 has nothing to do on dismiss.
      if (mode != 0) {
         MiniUserCardBottomSheetDialogFragment.onUnbanDismiss(dialog);
      }
   }
}
