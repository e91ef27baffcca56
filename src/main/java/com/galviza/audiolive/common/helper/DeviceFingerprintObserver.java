package com.galviza.audiolive.common.helper;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;

public final class DeviceFingerprintObserver implements Observer {
  @Override
  public final void onChanged(Object p0) {
    UserInfo userInfo = (UserInfo) p0;
    // Generates the fingerprint once, on the first non-null user. The pending flag blocks later
    // updates.
    if (userInfo != null && !HTProtectHelper.sFingerprintPending) {
            HTProtectHelper.asyncGenerateDeviceFingerprint();
            HTProtectHelper.sFingerprintPending = true;
        }
  }
}
