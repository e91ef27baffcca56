/*
 * Callback for a token request. On success with a logged-in user it starts device fingerprint
 * generation; otherwise it logs either a failed token or a missing login.
 */
package com.galviza.audiolive.common.helper;

import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.user.UserInfoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FingerprintTokenFunction implements Function2 {
  @Override
  public final Object invoke(Object p0, Object p1) {
    boolean success = (Boolean) p0;
    String apiToken = (String) p1;
    if (success) {
      if (UserInfoService.INSTANCE.getUserInfo() != null) {
                    HTProtectHelper.asyncGenerateDeviceFingerprint();
                    return null;
                }
      Log.i("HTProtectHelper", "asyncGenerateDeviceFingerprint\uff1anot login");
      return Unit.INSTANCE;
    }
    Log.i("HTProtectHelper", "asyncGenerateDeviceFingerprint get token failed");
    return Unit.INSTANCE;
  }
}
