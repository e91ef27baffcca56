/*
 * Adds the single "group" route, mapping "/group/GameCenterSubFragment" to GameCenterSubFragment
 * from com.galviza.game.fragment as a fragment with null params.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.game.fragment.GameCenterSubFragment;

import java.util.Map;

public class ARouter$$Group$$group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/group/GameCenterSubFragment", RouteMeta.build(RouteType.FRAGMENT, GameCenterSubFragment.class, "/group/gamecentersubfragment", "group", null, -1, Integer.MIN_VALUE));
  }
}
