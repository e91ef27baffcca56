/*
 * Routes a dialog button click to one of three fragment handlers picked by actionType, passing the
 * dialog and the pressed button index through unchanged.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
   public final Fragment fragment;
   /**
    * 0 picks the user center handler and 1 the mini user card handler; every other value goes to
    * the c2c room handler, so the stored fragment must match that class or the cast throws
    * ClassCastException.
    */
   public final int actionType;

   public FragmentDialogClickListener(Fragment fragment, int actionType) {
      this.actionType = actionType;
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (actionType) {
         case 0:
            UserCenterFragment.onDialogClick((UserCenterFragment) fragment, dialog, which);
            break;
         case 1:
            MiniUserCardBottomSheetDialogFragment.onConfirmDialogClick((MiniUserCardBottomSheetDialogFragment) fragment, dialog, which);
            break;
         default:
            LantaRenC2cFragment.onConfirmDialogClick((LantaRenC2cFragment) fragment, dialog, which);
            break;
      }
   }
}
