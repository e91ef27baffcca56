package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.netease.plugin.datacollection.service.impl.ReportServiceImpl;

import java.util.Map;

/**
 * Provider index of the plugin_analytics module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$plugin_analytics implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.netease.plugin.datacollection.service.IReportService", RouteMeta.build(RouteType.PROVIDER, ReportServiceImpl.class, "/plugin_analytics/IReportService", "plugin_analytics", null, -1, -2147483648));
  }
}
