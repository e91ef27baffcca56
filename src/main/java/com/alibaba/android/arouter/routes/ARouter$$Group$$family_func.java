/*
 * Registers six "family_func" routes from com.galviza.func.family.ui into the caller's map, mixing
 * activities and fragments, each with null params, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.family.ui.FamilyCreateActivity;
import com.galviza.func.family.ui.FamilyCreateFragment;
import com.galviza.func.family.ui.FamilyMainActivity;
import com.galviza.func.family.ui.FamilyMainFragment;
import com.galviza.func.family.ui.FamilyUserListActivity;
import com.galviza.func.family.ui.FamilyUserListFragment;

import java.util.Map;

public class ARouter$$Group$$family_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/family_func/FamilyCreateFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyCreateFragment.class, "/family_func/familycreatefragment", "family_func", null, -1, Integer.MIN_VALUE));
    // Activity entries carry RouteType.ACTIVITY while their fragment counterparts carry FRAGMENT,
    // so one group holds both kinds.
    atlas.put("/family_func/FamilyMainActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyMainActivity.class, "/family_func/familymainactivity", "family_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/family_func/FamilyMainFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyMainFragment.class, "/family_func/familymainfragment", "family_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/family_func/FamilyUserListActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyUserListActivity.class, "/family_func/familyuserlistactivity", "family_func", null, -1, Integer.MIN_VALUE));
    // FamilyCreateActivity is reached by the short key "/family_func/create", which equals its
    // stored path, unlike the other entries whose key differs from the path in case.
    atlas.put("/family_func/create", RouteMeta.build(RouteType.ACTIVITY, FamilyCreateActivity.class, "/family_func/create", "family_func", null, -1, Integer.MIN_VALUE));
    // This key starts with a lowercase "familyUserListFragment", while FamilyUserListActivity
    // above uses an uppercase first letter, so each must be used exactly as written.
    atlas.put("/family_func/familyUserListFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyUserListFragment.class, "/family_func/familyuserlistfragment", "family_func", null, -1, Integer.MIN_VALUE));
  }
}
