/*
 * Adds one provider route, /tuiconversation/ConversationService, to the caller's map, bound to
 * ConversationServiceImpl in the tuiconversation group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationServiceImpl;

import java.util.Map;

public class ARouter$$Group$$tuiconversation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key drops the Impl suffix of the class; the stored path is its lower-cased copy.
    atlas.put("/tuiconversation/ConversationService", RouteMeta.build(RouteType.PROVIDER, ConversationServiceImpl.class, "/tuiconversation/conversationservice", "tuiconversation", null, -1, Integer.MIN_VALUE));
  }
}
