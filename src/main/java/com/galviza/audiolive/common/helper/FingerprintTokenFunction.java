package com.galviza.audiolive.common.helper;

import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.user.UserInfoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.q0;

/**
 * Launches the fingerprint coroutine only when the token succeeded and a user is logged in.
 * Otherwise it only logs.
 */
public final class FingerprintTokenFunction implements Function2 {
  @Override
  public final Object invoke(Object p0, Object p1) {
    boolean success = (Boolean) p0;
    String apiToken = (String) p1;
    if (success) {
      if (UserInfoService.INSTANCE.getUserInfo() != null) {
                    // This path returns null, while the logging paths return Unit.
                    kotlinx.coroutines.f.b(kotlinx.coroutines.f0_2.b(), q0.b, null, new HTProtectHelper$asyncGenerateDeviceFingerprint$1$1(apiToken, null), 2);
                    return null;
                }
      Log.i("HTProtectHelper", "asyncGenerateDeviceFingerprint\uff1anot login");
      return Unit.INSTANCE;
    }
    Log.i("HTProtectHelper", "asyncGenerateDeviceFingerprint get token failed");
    return Unit.INSTANCE;
  }
}
