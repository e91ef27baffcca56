/*
 * Starts device fingerprint generation the first time a non-null user is seen; the shared pending
 * flag stops later user updates from starting it again.
 */
package com.galviza.audiolive.common.helper;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;

public final class DeviceFingerprintObserver implements Observer<UserInfo> {
  @Override
  public final void onChanged(UserInfo p0) {
    UserInfo userInfo = p0;
    if (userInfo != null && !HTProtectHelper.sFingerprintPending) {
            HTProtectHelper.asyncGenerateDeviceFingerprint();
            HTProtectHelper.sFingerprintPending = true;
        }
  }
}
