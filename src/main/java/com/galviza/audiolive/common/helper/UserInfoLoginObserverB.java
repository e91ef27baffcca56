package com.galviza.audiolive.common.helper;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;

public final class UserInfoLoginObserverB implements Observer {
  @Override
  public final void onChanged(Object p0) {
    UserInfo userInfo = (UserInfo) p0;
    // Shares isLoggedIn with UserInfoLoginObserver, so only one of them schedules per login.
    if (!MessageStrategyHelper.isLoggedIn && userInfo != null) {
            MessageStrategyHelper.scheduleStrategyMessages();
        }
        // A null user resets the flag, which lets the next login schedule again.
        MessageStrategyHelper.isLoggedIn = (userInfo != null);
  }
}
