package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.game.service.PreloadServiceImpl;

import java.util.Map;

/**
 * Provider index of the game_func module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$game_func implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.PreloadService", RouteMeta.build(RouteType.PROVIDER, PreloadServiceImpl.class, "/game_func/PreloadServiceImpl", "game_func", null, -1, -2147483648));
  }
}
