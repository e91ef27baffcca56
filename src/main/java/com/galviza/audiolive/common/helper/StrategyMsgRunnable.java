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
    // Runs only after the first activity resume and while a user is logged in. Otherwise the
    // message is dropped, not retried.
    if (ActivityTracker.getInstance().firstResumed && UserInfoService.INSTANCE.getUserInfo() != null) {
            kotlinx.coroutines.f.b(kotlinx.coroutines.f0_2.b(), null, null, new StrategyMsgHelper$triggerStrategyMsg$1(strategyType, null), 3);
        }
  }
}
