/*
 * Adds the single "flutter" route to the caller's map: the key "/flutter/FlutterActivity" leads to
 * an activity with null params.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soldaren.flutter.android.FlutterFragmentActivity;

import java.util.Map;

public class ARouter$$Group$$flutter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says FlutterActivity, but the registered class is FlutterFragmentActivity.
    atlas.put("/flutter/FlutterActivity", RouteMeta.build(RouteType.ACTIVITY, FlutterFragmentActivity.class, "/flutter/flutteractivity", "flutter", null, -1, Integer.MIN_VALUE));
  }
}
