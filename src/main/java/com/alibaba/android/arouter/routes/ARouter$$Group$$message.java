/*
 * Registers six message routes, one activity and five fragments, into the map passed to loadInto.
 * Each entry pairs a mixed-case key with a lower-cased path and the message group. No state is
 * kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.message.chat.ChatActivity;
import com.galviza.message.chat.ChatFragment;
import com.galviza.message.conversation.ConversationFragment;
import com.galviza.message.fragment.FriendReqListFragment;
import com.galviza.message.fragment.MessageFragment;
import com.galviza.message.fragment.PaidChatAnchorRankFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ChatActivity and ChatFragment get separate keys, so each can be looked up on its own and
    // neither replaces the other.
    atlas.put("/message/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/message/chatactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ChatFragment", RouteMeta.build(RouteType.FRAGMENT, ChatFragment.class, "/message/chatfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ConversationFragment", RouteMeta.build(RouteType.FRAGMENT, ConversationFragment.class, "/message/conversationfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/FriendReqListFragment", RouteMeta.build(RouteType.FRAGMENT, FriendReqListFragment.class, "/message/friendreqlistfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/messagefragment", "message", null, -1, Integer.MIN_VALUE));
    // No key repeats within this method, so the map gains exactly six entries unless it already
    // held some of these keys, which are then replaced.
    atlas.put("/message/PaidChatAnchorRankFragment", RouteMeta.build(RouteType.FRAGMENT, PaidChatAnchorRankFragment.class, "/message/paidchatanchorrankfragment", "message", null, -1, Integer.MIN_VALUE));
  }
}
