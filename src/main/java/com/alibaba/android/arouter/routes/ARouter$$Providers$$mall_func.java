package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.mall.arouter.EquipmentPreviewServiceImpl;

import java.util.Map;

/**
 * Provider index of the mall_func module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$mall_func implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.EquipmentPreviewService", RouteMeta.build(RouteType.PROVIDER, EquipmentPreviewServiceImpl.class, "/mall_func/EquipmentPreviewService", "mall_func", null, -1, -2147483648));
  }
}
