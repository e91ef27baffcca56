/*
 * Acts as the Kotlin callback for two bus events of GameWebDialogFragment, chosen by action: 0
 * sends a LongValueEvent's value to the page's onListenBackView, and any other code treats the
 * argument as a TypeTimeEvent and dismisses the fragment.
 */
package com.galviza.game;

import event.LongValueEvent;
import event.TypeTimeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameWebDialogCallback implements Function1 {
   // 0: 更新余额，其他: 关闭弹窗
   public final int action;
   public final GameWebDialogFragment fragment;

   public GameWebDialogCallback(GameWebDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.action) {
         case 0: {
            // The cast requires the event type to match the action code; a mismatched pairing
            // throws ClassCastException.
            long value = ((LongValueEvent) o).value;
            fragment.getBinding().webView.loadUrl("javascript:onListenBackView(" + value + ")");
            return Unit.INSTANCE;
         }
         default: {
            TypeTimeEvent it = (TypeTimeEvent) o;
            // Dismissing with state loss allowed still works after the fragment's state has been
            // saved.
            fragment.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         }
      }
   }
}
