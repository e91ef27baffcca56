/*
 * Adds a single provider route for the plugin_analytics group to the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.plugin.datacollection.service.impl.ReportServiceImpl;

import java.util.Map;

public class ARouter$$Group$$plugin_analytics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key ends in IReportService while the class built is ReportServiceImpl; the stored
    // path is the key lower-cased, /plugin_analytics/ireportservice.
    atlas.put("/plugin_analytics/IReportService", RouteMeta.build(RouteType.PROVIDER, ReportServiceImpl.class, "/plugin_analytics/ireportservice", "plugin_analytics", null, -1, Integer.MIN_VALUE));
  }
}
