/*
 * Typed twin of UserInfoLoginObserver: it schedules strategy messages only on a logged-out to
 * logged-in change and records the login flag on every update.
 */
package com.galviza.audiolive.common.helper;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;

public final class UserInfoLoginObserverB implements Observer<UserInfo> {
  @Override
  public final void onChanged(UserInfo p0) {
    UserInfo userInfo = p0;
    if (!MessageStrategyHelper.isLoggedIn && userInfo != null) {
            MessageStrategyHelper.scheduleStrategyMessages();
        }
        MessageStrategyHelper.isLoggedIn = (userInfo != null);
  }
}
