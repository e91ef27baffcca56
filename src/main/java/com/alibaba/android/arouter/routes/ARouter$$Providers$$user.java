package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.melnorix.user.badges.BadgePreviewServiceImpl;
import com.melnorix.user.base.UserRouterServiceImpl;
import com.melnorix.user.ui.mate.MateServiceImpl;

import java.util.Map;

/**
 * Provider index of the user module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.BadgePreviewService", RouteMeta.build(RouteType.PROVIDER, BadgePreviewServiceImpl.class, "/user/BadgePreviewService", "user", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.MateService", RouteMeta.build(RouteType.PROVIDER, MateServiceImpl.class, "/user/MateServiceImpl", "user", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.user.UserRouterService", RouteMeta.build(RouteType.PROVIDER, UserRouterServiceImpl.class, "/user/UserRouterService", "user", null, -1, -2147483648));
  }
}
