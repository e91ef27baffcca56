/*
 * Registers one provider route, /ngame/SailRouteServiceImpl, mapped to SailRouteServiceImpl in the
 * ngame group; the key keeps the class's full name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.drarerix.ngame.sail.route.SailRouteServiceImpl;

import java.util.Map;

public class ARouter$$Group$$ngame implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER entry, so it names a service class rather than a screen.
    atlas.put("/ngame/SailRouteServiceImpl", RouteMeta.build(RouteType.PROVIDER, SailRouteServiceImpl.class, "/ngame/sailrouteserviceimpl", "ngame", null, -1, Integer.MIN_VALUE));
  }
}
