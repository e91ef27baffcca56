package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.galviza.game.GameRouterInterceptor;

import java.util.Map;

/**
 * Interceptor index of the game module: GameRouterInterceptor runs at priority 1 (lower runs first).
 */
public class ARouter$$Interceptors$$game implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, GameRouterInterceptor.class);
  }
}
