/*
 * Schedules strategy messages only when the state goes from logged out to logged in, then stores
 * the login flag on every update; from logged out, updates A, null, B schedule twice.
 */
package com.galviza.audiolive.common.helper;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;

public final class UserInfoLoginObserver implements Observer {
  @Override
  public final void onChanged(Object p0) {
    UserInfo userInfo = (UserInfo) p0;
    if (!MessageStrategyHelper.isLoggedIn && userInfo != null) {
            MessageStrategyHelper.scheduleStrategyMessages();
        }
        MessageStrategyHelper.isLoggedIn = (userInfo != null);
  }
}
