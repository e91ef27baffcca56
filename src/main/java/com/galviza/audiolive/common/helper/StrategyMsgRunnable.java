/*
 * Runnable that launches the trigger strategy message of its type. At run time it checks that
 * ActivityTracker reports first resumed and that a user is logged in; if not, it does nothing.
 */
package com.galviza.audiolive.common.helper;

import com.galviza.audiolive.common.user.UserInfoService;

import lifecycle.ActivityTracker;

public final class StrategyMsgRunnable implements java.lang.Runnable {
  public final int strategyType;

  public StrategyMsgRunnable(int strategyType) {
    this.strategyType = strategyType;
  }

  @Override
  public final void run() {
    if (ActivityTracker.getInstance().isFirstResumed() && UserInfoService.INSTANCE.getUserInfo() != null) {
            TriggerStrategyMsgKt.launchTriggerStrategyMsg(strategyType);
        }
  }
}
