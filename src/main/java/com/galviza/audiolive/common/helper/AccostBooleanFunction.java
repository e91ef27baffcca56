/*
 * Kotlin callback that passes its Boolean argument to SendAccostBlock.showRechargeDialog and
 * returns Unit.
 */
package com.galviza.audiolive.common.helper;

import kotlin.jvm.functions.Function1;

public final class AccostBooleanFunction implements Function1 {
  @Override
  public final Object invoke(Object p0) {
    SendAccostBlock.showRechargeDialog((Boolean) p0);
    return kotlin.Unit.INSTANCE;
  }
}
