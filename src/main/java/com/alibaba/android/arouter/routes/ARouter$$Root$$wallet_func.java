package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the wallet_func module: maps each group name that its route paths start with to the
 * group table that loads those routes on first use.
 */
public class ARouter$$Root$$wallet_func implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("wallet_func", ARouter$$Group$$wallet_func.class);
  }
}
