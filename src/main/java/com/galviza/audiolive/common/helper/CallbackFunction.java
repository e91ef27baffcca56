/*
 * Kotlin callback where kind picks the action: 0 dismisses the dialog and opens the wallet, and
 * any other value clears pending strategy handler work.
 */
package com.galviza.audiolive.common.helper;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackFunction implements Function1 {
  public final int kind;

  public CallbackFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (this.kind) {
      case 0:
        SendAccostBlock.dismissAndOpenWallet((DialogFragment) p0);
        return Unit.INSTANCE;
      default:
        // A null token removes every callback and message queued on that handler.
        MessageStrategyHelper.mainHandler.removeCallbacksAndMessages(null);
        return Unit.INSTANCE;
    }
  }
}
