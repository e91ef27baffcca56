/*
 * Registers the three fragment routes of group "backpack". Each key is "/backpack/" plus the
 * class's simple name, and each stored path is that key lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.backpack.BackpackFragment;
import com.galviza.func.backpack.list.BackpackExpiredFragment;
import com.galviza.func.backpack.list.BackpackListFragment;

import java.util.Map;

public class ARouter$$Group$$backpack implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three entries are FRAGMENT routes, so navigating to any of them yields a fragment object
    // for the caller to place rather than starting a screen.
    atlas.put("/backpack/BackpackExpiredFragment", RouteMeta.build(RouteType.FRAGMENT, BackpackExpiredFragment.class, "/backpack/backpackexpiredfragment", "backpack", null, -1, Integer.MIN_VALUE));
    atlas.put("/backpack/BackpackFragment", RouteMeta.build(RouteType.FRAGMENT, BackpackFragment.class, "/backpack/backpackfragment", "backpack", null, -1, Integer.MIN_VALUE));
    atlas.put("/backpack/BackpackListFragment", RouteMeta.build(RouteType.FRAGMENT, BackpackListFragment.class, "/backpack/backpacklistfragment", "backpack", null, -1, Integer.MIN_VALUE));
  }
}
