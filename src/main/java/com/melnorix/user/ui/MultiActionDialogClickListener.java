/*
 * Dispatches a dialog button click to a static handler chosen by actionType, so one listener class
 * serves several screens without holding any fragment or dialog reference.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.wallet.fragment.BaseExchangeFragment;

public final class MultiActionDialogClickListener implements DialogInterface.OnClickListener {
   public final int actionType;

   public MultiActionDialogClickListener(int actionType) {
      this.actionType = actionType;
   }

   // Intentionally empty.
   private void onDialogAction(DialogInterface dialog, int which) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Mode 4 closes the dialog itself instead of calling a handler, and mode 2 returns without
      // any action.
      switch (actionType) {
         case 0:
            UserCenterFragment.onDialogButtonClick(dialog, which);
            break;
         case 1:
            GuildMainTabFragment.onDialogClick(dialog, which);
            break;
         case 2:
            break;
         case 3:
            RoomEffectFragment.onDialogClick(dialog, which);
            break;
         case 4:
            dialog.dismiss();
            break;
         // Any value outside 0 to 4, negative ones included, reaches the exchange handler.
         default:
            BaseExchangeFragment.onDialogClick(dialog, which);
      }
   }
}
