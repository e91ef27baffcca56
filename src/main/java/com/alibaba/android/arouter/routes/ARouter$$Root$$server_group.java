package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the server_group module: maps each group name that its route paths start with to the
 * group table that loads those routes on first use.
 */
public class ARouter$$Root$$server_group implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("server_group", ARouter$$Group$$server_group.class);
  }
}
