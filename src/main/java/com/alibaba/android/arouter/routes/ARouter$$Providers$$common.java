package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.audiolive.common.service.WebServiceImpl;

import java.util.Map;

/**
 * Provider index of the common module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.framework.provider.WebService", RouteMeta.build(RouteType.PROVIDER, WebServiceImpl.class, "/common/WebServiceImpl", "common", null, -1, -2147483648));
  }
}
