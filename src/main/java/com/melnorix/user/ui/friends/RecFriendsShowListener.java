/*
 * Calls the mini user card's onUnbanMicDismiss handler when a dialog is shown, for every mode
 * except 0; the mode is fixed at construction.
 */
package com.melnorix.user.ui.friends;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class RecFriendsShowListener implements DialogInterface.OnShowListener {
   public final int mode;

   public RecFriendsShowListener(int mode) {
      this.mode = mode;
   }

   @Override
   public void onShow(DialogInterface dialog) {
      // Mode 0 has nothing to do on show.
      if (mode != 0) {
         MiniUserCardBottomSheetDialogFragment.onUnbanMicDismiss(dialog);
      }
   }
}
