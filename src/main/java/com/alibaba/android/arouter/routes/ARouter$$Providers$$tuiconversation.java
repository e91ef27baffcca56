package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationServiceImpl;

import java.util.Map;

/**
 * Provider index of the tuiconversation module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$tuiconversation implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.ConversationService", RouteMeta.build(RouteType.PROVIDER, ConversationServiceImpl.class, "/tuiconversation/ConversationService", "tuiconversation", null, -1, -2147483648));
  }
}
