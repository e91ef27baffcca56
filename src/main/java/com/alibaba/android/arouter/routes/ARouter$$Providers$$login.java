package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.login.api.FaceBookLoginImpl;
import com.galviza.login.api.LoginServiceImpl;

import java.util.Map;

/**
 * Provider index of the login module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.FaceBookFriendsService", RouteMeta.build(RouteType.PROVIDER, FaceBookLoginImpl.class, "/login/FaceBookLoginImpl", "login", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.LoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login/LoginServiceImpl", "login", null, -1, -2147483648));
  }
}
