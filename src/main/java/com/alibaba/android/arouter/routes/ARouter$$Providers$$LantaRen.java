/*
 * Fills the shared provider index with five LantaRen services (room entry, newbie task, room pop,
 * room and voice-room routing), each pointing to its implementing class under the LantaRen group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.func.lantaren.arouter.EnterRoomServiceImpl;
import com.galviza.func.lantaren.arouter.RoomPopService;
import com.galviza.func.lantaren.arouter.RoomServiceImpl;
import com.galviza.func.lantaren.service.TRTCRouterServiceImpl;
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskServiceImpl;

import java.util.Map;

/**
 * Provider index of the LantaRen module: maps each service interface (IProvider) to the route of the
 * class that serves it, so ARouter.navigation(Interface.class) finds it.
 */
public class ARouter$$Providers$$LantaRen implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // RouteMeta.build takes the route type, the implementing class, the path, the group, the
    // parameter types (none), the priority -1 and the extra Integer.MIN_VALUE; the path's first
    // segment equals the group name.
    providers.put("com.galviza.audiolive.common.service.EnterRoomService", RouteMeta.build(RouteType.PROVIDER, EnterRoomServiceImpl.class, "/LantaRen/EnterRoomService", "LantaRen", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.NewbieTaskService", RouteMeta.build(RouteType.PROVIDER, NewbieTaskServiceImpl.class, "/LantaRen/NewbieTaskServiceImpl", "LantaRen", null, -1, -2147483648));
    // The key must be the interface's fully qualified name as Class.getName returns it; here the
    // destination class shares the interface's simple name but lives in another package.
    providers.put("com.galviza.audiolive.common.service.RoomPopService", RouteMeta.build(RouteType.PROVIDER, RoomPopService.class, "/LantaRen/RoomPopService", "LantaRen", null, -1, -2147483648));
    providers.put("com.galviza.audiolive.common.service.RoomService", RouteMeta.build(RouteType.PROVIDER, RoomServiceImpl.class, "/LantaRen/RoomServiceImpl", "LantaRen", null, -1, -2147483648));
    providers.put("com.tencent.trtcvoiceroom.model.impl.event.TRTCRouterService", RouteMeta.build(RouteType.PROVIDER, TRTCRouterServiceImpl.class, "/LantaRen/TRTCRouterServiceImpl", "LantaRen", null, -1, -2147483648));
  }
}
