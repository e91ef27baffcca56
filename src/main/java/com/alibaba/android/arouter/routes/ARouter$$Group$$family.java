/*
 * Registers the fifteen fragment routes of the "family" group into the route map the caller passes
 * to loadInto. Each entry maps a mixed-case key to a RouteMeta that holds RouteType.FRAGMENT, the
 * target class, a lowercased copy of the key as its path, the group name "family", null params,
 * priority -1 and extra Integer.MIN_VALUE. The method only writes into the given map and keeps no
 * state of its own, so calling it a second time puts the same keys again and replaces their
 * values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnorix.user.ui.searchFriend.SearchFamilyFragment;
import com.galviza.func.family.invite.FamilyRecentContactsFragment;
import com.galviza.func.family.invite.FamilySearchContactsFragment;
import com.galviza.func.family.join.JoinFamilyAllFragment;
import com.galviza.func.family.join.JoinFamilyRecFragment;
import com.galviza.func.family.member.MemberAllFragment;
import com.galviza.func.family.member.MemberFragment;
import com.galviza.func.family.member.MemberSelectFragment;
import com.galviza.func.family.qa.FamilyQaFragment;
import com.galviza.func.family.rank.FamilyRankAllFragment;
import com.galviza.func.family.rank.FamilyRankFragment;
import com.galviza.func.family.rank.RankRewardFragment;
import com.galviza.func.family.reward.ListRewardFragment;
import com.galviza.func.family.star.FamilyStarFragment;
import com.galviza.func.family.task.FamilyTaskFragment;

import java.util.Map;

/**
 * Implements IRouteGroup, so a caller that holds only that interface can fill its map with this
 * group's entries; the class has no fields.
 */
public class ARouter$$Group$$family implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's case ("/family/FamilyQaFragment"), while the stored path is
    // lowercased ("/family/familyqafragment"). String keys match under equals, which is
    // case-sensitive, so the key has to be looked up exactly as written.
    atlas.put("/family/FamilyQaFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyQaFragment.class, "/family/familyqafragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/FamilyRankAllFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyRankAllFragment.class, "/family/familyrankallfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/FamilyRankFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyRankFragment.class, "/family/familyrankfragment", "family", null, -1, Integer.MIN_VALUE));
    // The two contact fragments come from the invite package, while the join, member, qa, rank,
    // reward, star and task classes come from their own subpackages; every one of them shares the
    // single "family" group string.
    atlas.put("/family/FamilyRecentContactsFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyRecentContactsFragment.class, "/family/familyrecentcontactsfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/FamilySearchContactsFragment", RouteMeta.build(RouteType.FRAGMENT, FamilySearchContactsFragment.class, "/family/familysearchcontactsfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/FamilyStarFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyStarFragment.class, "/family/familystarfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/FamilyTaskFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyTaskFragment.class, "/family/familytaskfragment", "family", null, -1, Integer.MIN_VALUE));
    // Entries are put in sorted key order and no key repeats, so no put in this method replaces
    // another; a key already in the caller's map under the same string would be replaced, as
    // Map.put does.
    atlas.put("/family/JoinFamilyAllFragment", RouteMeta.build(RouteType.FRAGMENT, JoinFamilyAllFragment.class, "/family/joinfamilyallfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/JoinFamilyRecFragment", RouteMeta.build(RouteType.FRAGMENT, JoinFamilyRecFragment.class, "/family/joinfamilyrecfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/ListRewardFragment", RouteMeta.build(RouteType.FRAGMENT, ListRewardFragment.class, "/family/listrewardfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/MemberAllFragment", RouteMeta.build(RouteType.FRAGMENT, MemberAllFragment.class, "/family/memberallfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/MemberFragment", RouteMeta.build(RouteType.FRAGMENT, MemberFragment.class, "/family/memberfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/MemberSelectFragment", RouteMeta.build(RouteType.FRAGMENT, MemberSelectFragment.class, "/family/memberselectfragment", "family", null, -1, Integer.MIN_VALUE));
    atlas.put("/family/RankRewardFragment", RouteMeta.build(RouteType.FRAGMENT, RankRewardFragment.class, "/family/rankrewardfragment", "family", null, -1, Integer.MIN_VALUE));
    // SearchFamilyFragment comes from a package outside com.galviza.func.family, yet it is still
    // reached under the "/family" prefix.
    atlas.put("/family/SearchFamilyFragment", RouteMeta.build(RouteType.FRAGMENT, SearchFamilyFragment.class, "/family/searchfamilyfragment", "family", null, -1, Integer.MIN_VALUE));
  }
}
