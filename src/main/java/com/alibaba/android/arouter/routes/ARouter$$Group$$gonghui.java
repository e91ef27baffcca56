package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment;
import com.galviza.func.gonghui.ui.apply.GuildApplyListFragment;
import com.galviza.func.gonghui.ui.invite.InviteAgencyFragment;
import com.galviza.func.gonghui.ui.join.JoinAgencyFragment;
import com.galviza.func.gonghui.ui.join.MyAgencyFragment;

import java.util.Map;

/**
 * The "gonghui" group holds the guild fragments from com.galviza.func.gonghui.ui. The activity
 * and host fragments of that package are registered under "guild_func" instead, so two group names
 * lead into the same package tree. All six entries are fragments with null params, priority -1 and
 * extra Integer.MIN_VALUE.
 */
public class ARouter$$Group$$gonghui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gonghui/GuildAnchorFragment", RouteMeta.build(RouteType.FRAGMENT, GuildAnchorFragment.class, "/gonghui/guildanchorfragment", "gonghui", null, -1, Integer.MIN_VALUE));
    atlas.put("/gonghui/GuildAnchorListFragment", RouteMeta.build(RouteType.FRAGMENT, GuildAnchorListFragment.class, "/gonghui/guildanchorlistfragment", "gonghui", null, -1, Integer.MIN_VALUE));
    atlas.put("/gonghui/GuildApplyListFragment", RouteMeta.build(RouteType.FRAGMENT, GuildApplyListFragment.class, "/gonghui/guildapplylistfragment", "gonghui", null, -1, Integer.MIN_VALUE));
    atlas.put("/gonghui/InviteAgencyFragment", RouteMeta.build(RouteType.FRAGMENT, InviteAgencyFragment.class, "/gonghui/inviteagencyfragment", "gonghui", null, -1, Integer.MIN_VALUE));
    atlas.put("/gonghui/JoinAgencyFragment", RouteMeta.build(RouteType.FRAGMENT, JoinAgencyFragment.class, "/gonghui/joinagencyfragment", "gonghui", null, -1, Integer.MIN_VALUE));
    atlas.put("/gonghui/MyAgencyFragment", RouteMeta.build(RouteType.FRAGMENT, MyAgencyFragment.class, "/gonghui/myagencyfragment", "gonghui", null, -1, Integer.MIN_VALUE));
  }
}
