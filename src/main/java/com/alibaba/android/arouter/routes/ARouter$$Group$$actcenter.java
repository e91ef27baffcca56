/*
 * Registers the activity-center routes in group "actcenter": one provider, ActCenterServiceImpl,
 * and four activity screens, each with its stored path equal to its key lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.actcenter.service.ActCenterServiceImpl;
import com.galviza.func.actcenter.ui.ActCenterActivity;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.func.actcenter.ui.EventDetailsActivity;
import com.galviza.func.actcenter.ui.MyEventActivity;

import java.util.Map;

public class ARouter$$Group$$actcenter implements IRouteGroup {
  /**
   * Puts five entries into the caller's map, each with a null parameter map, priority -1 and
   * extras Integer.MIN_VALUE.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/actcenter/ActCenterServiceImpl", RouteMeta.build(RouteType.PROVIDER, ActCenterServiceImpl.class, "/actcenter/actcenterserviceimpl", "actcenter", null, -1, Integer.MIN_VALUE));
    // The key says ActivityCenterActivity while the class is ActCenterActivity, so this route
    // string does not follow the class name.
    atlas.put("/actcenter/ActivityCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ActCenterActivity.class, "/actcenter/activitycenteractivity", "actcenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/actcenter/CreateEventActivity", RouteMeta.build(RouteType.ACTIVITY, CreateEventActivity.class, "/actcenter/createeventactivity", "actcenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/actcenter/EventDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, EventDetailsActivity.class, "/actcenter/eventdetailsactivity", "actcenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/actcenter/MyEventActivity", RouteMeta.build(RouteType.ACTIVITY, MyEventActivity.class, "/actcenter/myeventactivity", "actcenter", null, -1, Integer.MIN_VALUE));
  }
}
