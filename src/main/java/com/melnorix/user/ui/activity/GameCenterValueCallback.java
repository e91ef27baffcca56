/*
 * Turns a game center fragment into one-argument callbacks: mode 0 expects a MicEvent for
 * onReferRequested, and other modes expect an Integer for onLoadStatusChanged; a wrong argument
 * type throws ClassCastException.
 */
package com.melnorix.user.ui.activity;

import event.MicEvent;

import kotlin.jvm.functions.Function1;

public final class GameCenterValueCallback implements Function1 {
   public final GameCenterFragment fragment;
   public final int mode;

   public GameCenterValueCallback(GameCenterFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object param1) {
      switch (mode) {
         case 0:
            return GameCenterFragment.onReferRequested(fragment, (MicEvent) param1);
         default:
            return GameCenterFragment.onLoadStatusChanged(fragment, (Integer) param1);
      }
   }
}
