package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.galviza.audiolive.MainRouterInterceptor;

import java.util.Map;

/**
 * Interceptor index of the app module: MainRouterInterceptor runs at priority 2 (lower runs first).
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(2, MainRouterInterceptor.class);
  }
}
