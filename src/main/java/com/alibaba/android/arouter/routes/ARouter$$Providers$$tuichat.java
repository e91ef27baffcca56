package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tencent.qcloud.tuikit.tuichat.arouter.ChatServiceImpl;
import com.tencent.qcloud.tuikit.tuichat.arouter.IMMessageSendServiceImpl;

import java.util.Map;

/**
 * Provider index of the tuichat module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$tuichat implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.audiolive.common.service.ChatService", RouteMeta.build(RouteType.PROVIDER, ChatServiceImpl.class, "/tuichat/ChatService", "tuichat", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.IMMessageSendService", RouteMeta.build(RouteType.PROVIDER, IMMessageSendServiceImpl.class, "/tuichat/IMMessageSendServiceImpl", "tuichat", null, -1, -2147483648));
  }
}
