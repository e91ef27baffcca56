/*
 * Adds the single "friends" route, mapping "/friends/MatchFriendsFragment" to MatchFriendsFragment
 * as a fragment with null params, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;

import java.util.Map;

public class ARouter$$Group$$friends implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/friends/MatchFriendsFragment", RouteMeta.build(RouteType.FRAGMENT, MatchFriendsFragment.class, "/friends/matchfriendsfragment", "friends", null, -1, Integer.MIN_VALUE));
  }
}
