/*
 * Bridges a permission request result. When permission is granted, it hands the call data and
 * callback to FloatBallManager.dispatchFloatCallData. When it is denied, it reports false through
 * the callback if one was given.
 */
package floatball;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.match.float_.FloatCallData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionCallback implements PermissionUtils.SimpleCallback {
  public final FloatCallData callData;
  public final Function1<Boolean, Unit> callback;

  public PermissionCallback(
      FloatCallData callData,
      Function1<? super Boolean, Unit> callback) {
    this.callData = callData;
    this.callback = (Function1<Boolean, Unit>)callback;
  }

  @Override
  public final void onGranted() {
    FloatBallManager.dispatchFloatCallData(callData, callback);
  }

  @Override
  public final void onDenied() {
    if (callback != null) {
      callback.invoke(false);
    }
  }
}
