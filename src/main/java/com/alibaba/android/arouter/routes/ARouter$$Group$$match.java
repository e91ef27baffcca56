/*
 * Adds the eight match routes to a caller-supplied map: four activities, three fragments and one
 * provider. Call, call-response and chat-end each appear once as an activity and once as a
 * fragment, under separate keys. The method keeps no state, so calling it again only replaces the
 * same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.match.call.CallActivity;
import com.galviza.func.match.call.CallFragment;
import com.galviza.func.match.chat.AudioChatActivity;
import com.galviza.func.match.end.ChatEndActivity;
import com.galviza.func.match.end.ChatEndFragment;
import com.galviza.func.match.response.CallResponseActivity;
import com.galviza.func.match.response.CallResponseFragment;
import com.galviza.func.match.utils.CallServiceImpl;

import java.util.Map;

public class ARouter$$Group$$match implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/match/AudioChatActivity", RouteMeta.build(RouteType.ACTIVITY, AudioChatActivity.class, "/match/audiochatactivity", "match", null, -1, Integer.MIN_VALUE));
    // CallActivity and CallFragment share a name stem but get distinct keys, so neither entry
    // overwrites the other in the map.
    atlas.put("/match/CallActivity", RouteMeta.build(RouteType.ACTIVITY, CallActivity.class, "/match/callactivity", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/match/CallFragment", RouteMeta.build(RouteType.FRAGMENT, CallFragment.class, "/match/callfragment", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/match/CallResponseActivity", RouteMeta.build(RouteType.ACTIVITY, CallResponseActivity.class, "/match/callresponseactivity", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/match/CallResponseFragment", RouteMeta.build(RouteType.FRAGMENT, CallResponseFragment.class, "/match/callresponsefragment", "match", null, -1, Integer.MIN_VALUE));
    // The key repeats the class name with its Impl suffix, so a lookup must use
    // /match/CallServiceImpl exactly.
    atlas.put("/match/CallServiceImpl", RouteMeta.build(RouteType.PROVIDER, CallServiceImpl.class, "/match/callserviceimpl", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/match/ChatEndActivity", RouteMeta.build(RouteType.ACTIVITY, ChatEndActivity.class, "/match/chatendactivity", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/match/ChatEndFragment", RouteMeta.build(RouteType.FRAGMENT, ChatEndFragment.class, "/match/chatendfragment", "match", null, -1, Integer.MIN_VALUE));
  }
}
