package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.game.fragment.GameCenterFragment;
import com.galviza.game.fragment.GameListDialogFragment;
import com.galviza.game.service.PreloadServiceImpl;

import java.util.Map;

public class ARouter$$Group$$game_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/game_func/GameCenterFragment", RouteMeta.build(RouteType.FRAGMENT, GameCenterFragment.class, "/game_func/gamecenterfragment", "game_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/game_func/GameListDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GameListDialogFragment.class, "/game_func/gamelistdialogfragment", "game_func", null, -1, Integer.MIN_VALUE));
    // This PreloadServiceImpl is the class from com.galviza.game.service. gift_func registers a
    // different class with the same simple name under its own prefix, so the two keys never
    // collide.
    atlas.put("/game_func/PreloadServiceImpl", RouteMeta.build(RouteType.PROVIDER, PreloadServiceImpl.class, "/game_func/preloadserviceimpl", "game_func", null, -1, Integer.MIN_VALUE));
  }
}
