/*
 * Adds four tuichat routes to the caller's map: two providers followed by two activities,
 * TUIC2CChatActivity and TUIGroupChatActivity. All share the tuichat group and declare no
 * parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuichat.arouter.ChatServiceImpl;
import com.tencent.qcloud.tuikit.tuichat.arouter.IMMessageSendServiceImpl;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;

import java.util.Map;

public class ARouter$$Group$$tuichat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is /tuichat/ChatService though the class is ChatServiceImpl, while the next
    // provider's key keeps its Impl suffix; each lookup must use the exact key string.
    atlas.put("/tuichat/ChatService", RouteMeta.build(RouteType.PROVIDER, ChatServiceImpl.class, "/tuichat/chatservice", "tuichat", null, -1, Integer.MIN_VALUE));
    atlas.put("/tuichat/IMMessageSendServiceImpl", RouteMeta.build(RouteType.PROVIDER, IMMessageSendServiceImpl.class, "/tuichat/immessagesendserviceimpl", "tuichat", null, -1, Integer.MIN_VALUE));
    atlas.put("/tuichat/TUIC2CChatActivity", RouteMeta.build(RouteType.ACTIVITY, TUIC2CChatActivity.class, "/tuichat/tuic2cchatactivity", "tuichat", null, -1, Integer.MIN_VALUE));
    atlas.put("/tuichat/TUIGroupChatActivity", RouteMeta.build(RouteType.ACTIVITY, TUIGroupChatActivity.class, "/tuichat/tuigroupchatactivity", "tuichat", null, -1, Integer.MIN_VALUE));
  }
}
