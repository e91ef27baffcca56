/*
 * Adds two "login" routes to the caller's map, both typed PROVIDER and pointing at implementation
 * classes in com.galviza.login.api, with null params, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.login.api.FaceBookLoginImpl;
import com.galviza.login.api.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's case ("/login/FaceBookLoginImpl"), while the stored path is
    // lowercased ("/login/facebookloginimpl").
    atlas.put("/login/FaceBookLoginImpl", RouteMeta.build(RouteType.PROVIDER, FaceBookLoginImpl.class, "/login/facebookloginimpl", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginServiceImpl", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login/loginserviceimpl", "login", null, -1, Integer.MIN_VALUE));
  }
}
