package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the LantaRen module: maps each group name that its route paths start with to the
 * group table that loads those routes on first use.
 */
public class ARouter$$Root$$LantaRen implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("LantaRen", ARouter$$Group$$LantaRen.class);
    routes.put("VoiceRoom", ARouter$$Group$$LantaRen.class);
  }
}
