/*
 * Adds one provider route, /pay/PayServiceImpl, to the caller's map, pointing at PayServiceImpl in
 * the pay group with no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.wallet.service.PayServiceImpl;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lower-cased: /pay/payserviceimpl.
    atlas.put("/pay/PayServiceImpl", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/pay/payserviceimpl", "pay", null, -1, Integer.MIN_VALUE));
  }
}
