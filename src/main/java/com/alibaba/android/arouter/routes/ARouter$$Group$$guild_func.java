/*
 * Adds three "guild_func" routes to the caller's map: GuildMainActivity as an activity and two
 * fragments from com.galviza.func.gonghui.ui.fragment, each with null params, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.gonghui.ui.activity.GuildMainActivity;
import com.galviza.func.gonghui.ui.fragment.GuildHostFragment;
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment;

import java.util.Map;

public class ARouter$$Group$$guild_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/guild_func/GuildHostFragment", RouteMeta.build(RouteType.FRAGMENT, GuildHostFragment.class, "/guild_func/guildhostfragment", "guild_func", null, -1, Integer.MIN_VALUE));
    // Other guild fragments from the same package tree are registered under the "gonghui" group
    // instead, so the key prefix of a guild screen depends on which group holds it.
    atlas.put("/guild_func/GuildMainActivity", RouteMeta.build(RouteType.ACTIVITY, GuildMainActivity.class, "/guild_func/guildmainactivity", "guild_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/guild_func/GuildRoomFragment", RouteMeta.build(RouteType.FRAGMENT, GuildRoomFragment.class, "/guild_func/guildroomfragment", "guild_func", null, -1, Integer.MIN_VALUE));
  }
}
