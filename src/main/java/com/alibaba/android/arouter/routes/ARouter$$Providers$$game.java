package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl;

import java.util.Map;

/**
 * Provider index of the game module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$game implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.melnorix.bundle.game.api.GameBundleManagerService", RouteMeta.build(RouteType.PROVIDER, GameBundleManagerServiceImpl.class, "/game/gameBundleManagerService", "game", null, -1, -2147483648));
  }
}
