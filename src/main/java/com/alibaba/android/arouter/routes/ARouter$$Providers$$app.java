/*
 * Fills the shared provider index with four app services (app routing, match, not-enough and
 * security verification), each keyed by interface name and routed in the app group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.audiolive.captcha.SecurityVerificationServiceImpl;
import com.galviza.audiolive.fragment.friend.MatchServiceImpl;
import com.galviza.audiolive.fragment.task.AppRouteServiceImpl;
import com.galviza.audiolive.fragment.task.NotEnoughSerivceImpl;

import java.util.Map;

/**
 * Provider index of the app module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Receives the one map that holds every module's providers; this method only adds to it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put replaces an earlier entry with the same key, so if two modules index one interface,
    // only the last one loaded stays; the path need not match the class name.
    providers.put("com.galviza.audiolive.common.service.AppRouteService", RouteMeta.build(RouteType.PROVIDER, AppRouteServiceImpl.class, "/app/AppRouterService", "app", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.MatchService", RouteMeta.build(RouteType.PROVIDER, MatchServiceImpl.class, "/app/MatchService", "app", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.NotEnoughService", RouteMeta.build(RouteType.PROVIDER, NotEnoughSerivceImpl.class, "/app/NotEnoughService", "app", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.SecurityVerificationService", RouteMeta.build(RouteType.PROVIDER, SecurityVerificationServiceImpl.class, "/app/SecurityVerificationServiceImpl", "app", null, -1, -2147483648));
  }
}
