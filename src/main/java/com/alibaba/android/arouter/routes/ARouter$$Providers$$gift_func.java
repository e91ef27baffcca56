package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.gift.service.GiftDialogServiceImpl;
import com.galviza.gift.service.PreloadServiceImpl;

import java.util.Map;

/**
 * Provider index of the gift_func module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$gift_func implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.GiftDialogService", RouteMeta.build(RouteType.PROVIDER, GiftDialogServiceImpl.class, "/gift_func/GiftDialogServiceImpl", "gift_func", null, -1, -2147483648));
    providers.put("com.galviza.gift.service.PreloadService", RouteMeta.build(RouteType.PROVIDER, PreloadServiceImpl.class, "/gift_func/PreloadServiceImpl", "gift_func", null, -1, -2147483648));
  }
}
