/*
 * Registers three conversation fragments from the tuiconversation package under the /tuiKit/ key
 * prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment;

import java.util.Map;

/**
 * Stateless IRouteGroup; loadInto only adds these three entries to the map it is given.
 */
public class ARouter$$Group$$tuiKit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case /tuiKit/ prefix while the stored path and the group
    // argument are lower-case tuikit, e.g. key /tuiKit/TUIConversationFragment carries path
    // /tuikit/tuiconversationfragment. The two strings differ, so code matching on the stored path
    // or group must use the lower-case form.
    atlas.put("/tuiKit/TUIChummyConversationFragment", RouteMeta.build(RouteType.FRAGMENT, TUIChummyConversationFragment.class, "/tuikit/tuichummyconversationfragment", "tuikit", null, -1, Integer.MIN_VALUE));
    atlas.put("/tuiKit/TUIConversationFragment", RouteMeta.build(RouteType.FRAGMENT, TUIConversationFragment.class, "/tuikit/tuiconversationfragment", "tuikit", null, -1, Integer.MIN_VALUE));
    atlas.put("/tuiKit/TUIFriendConversationFragment", RouteMeta.build(RouteType.FRAGMENT, TUIFriendConversationFragment.class, "/tuikit/tuifriendconversationfragment", "tuikit", null, -1, Integer.MIN_VALUE));
  }
}
