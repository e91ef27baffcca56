/*
 * Puts three mate routes into the caller's map: two activities and one fragment, all in the mate
 * group with no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.lantaren.ui.mate.MateActivity;
import com.galviza.func.lantaren.ui.mate.MateDialogFragment;
import com.galviza.func.lantaren.ui.mate.MateHistoryActivity;

import java.util.Map;

public class ARouter$$Group$$mate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mate/MateActivity", RouteMeta.build(RouteType.ACTIVITY, MateActivity.class, "/mate/mateactivity", "mate", null, -1, Integer.MIN_VALUE));
    // MateDialogFragment is registered as a FRAGMENT route; the key keeps the class name's case,
    // while the stored path is its lower-cased copy.
    atlas.put("/mate/MateDialogFragment", RouteMeta.build(RouteType.FRAGMENT, MateDialogFragment.class, "/mate/matedialogfragment", "mate", null, -1, Integer.MIN_VALUE));
    atlas.put("/mate/MateHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, MateHistoryActivity.class, "/mate/matehistoryactivity", "mate", null, -1, Integer.MIN_VALUE));
  }
}
