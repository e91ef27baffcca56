/*
 * Turns a game center fragment into one-argument callbacks: mode 0 casts the argument to
 * ResetEvent for onMoneyBoxRequested, and any other mode casts it to ConfigHolderEvent for
 * onGiftMessage, returning the handler's result.
 */
package com.melnorix.user.ui.activity;

import event.ConfigHolderEvent;
import event.ResetEvent;

import kotlin.jvm.functions.Function1;

public final class GameCenterResultCallback implements Function1 {
   public final GameCenterFragment fragment;
   public final int mode;

   public GameCenterResultCallback(GameCenterFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object param1) {
      switch (mode) {
         case 0:
            return GameCenterFragment.onMoneyBoxRequested(fragment, (ResetEvent) param1);
         default:
            return GameCenterFragment.onGiftMessage(fragment, (ConfigHolderEvent) param1);
      }
   }
}
