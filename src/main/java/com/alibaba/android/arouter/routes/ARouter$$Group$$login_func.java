/*
 * Registers the fifteen login_func routes by writing one RouteMeta per path into a map supplied by
 * the caller. loadInto keeps no state and only adds entries, so the caller owns the map and
 * decides when to call it. Six entries are activities and nine are fragments. Each is built with
 * the login_func group, no parameter-type map, a -1 priority and Integer.MIN_VALUE as the extra
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.login.act.BindPhoneActivity;
import com.galviza.login.act.ChangePasswordActivity;
import com.galviza.login.act.LinkAccountActivity;
import com.galviza.login.act.LoginActivity;
import com.galviza.login.act.PhoneLoginActivity;
import com.galviza.login.act.SetProfileActivity;
import com.galviza.login.fragment.CountryCodeFragment;
import com.galviza.login.fragment.CountryCodeV2Fragment;
import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.login.fragment.EnterPasswordFragment;
import com.galviza.login.fragment.PhoneBoundFragment;
import com.galviza.login.fragment.PhoneCodeFragment;
import com.galviza.login.fragment.PhoneUnbindFragment;
import com.galviza.login.fragment.SetPasswordFragment;
import com.galviza.login.fragment.VerifyCodeFragment;

import java.util.Map;

/**
 * Implements IRouteGroup so the whole group loads through one call; with no fields, every instance
 * behaves the same.
 */
public class ARouter$$Group$$login_func implements IRouteGroup {
  /**
   * Each put uses the mixed-case path as the map key and stores the lower-cased path inside the
   * RouteMeta, e.g. key /login_func/BindPhoneActivity carries path /login_func/bindphoneactivity.
   * Map.put replaces any value already under a key, so loading this group again into the same map
   * overwrites these fifteen entries with ones built from the same arguments.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks the target as an activity; the null argument means no parameter
    // types are declared for this route.
    atlas.put("/login_func/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login_func/bindphoneactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/login_func/changepasswordactivity", "login_func", null, -1, Integer.MIN_VALUE));
    // Fragment routes differ from the activity entries only in RouteType.FRAGMENT and their own
    // class, key and path.
    atlas.put("/login_func/CountryCodeFragment", RouteMeta.build(RouteType.FRAGMENT, CountryCodeFragment.class, "/login_func/countrycodefragment", "login_func", null, -1, Integer.MIN_VALUE));
    // CountryCodeV2Fragment has its own key, so it and CountryCodeFragment sit side by side
    // without one replacing the other.
    atlas.put("/login_func/CountryCodeV2Fragment", RouteMeta.build(RouteType.FRAGMENT, CountryCodeV2Fragment.class, "/login_func/countrycodev2fragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/EnterNumFragment", RouteMeta.build(RouteType.FRAGMENT, EnterNumFragment.class, "/login_func/enternumfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/EnterPasswordFragment", RouteMeta.build(RouteType.FRAGMENT, EnterPasswordFragment.class, "/login_func/enterpasswordfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/LinkAccountActivity", RouteMeta.build(RouteType.ACTIVITY, LinkAccountActivity.class, "/login_func/linkaccountactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login_func/loginactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/PhoneBoundFragment", RouteMeta.build(RouteType.FRAGMENT, PhoneBoundFragment.class, "/login_func/phoneboundfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/PhoneCodeFragment", RouteMeta.build(RouteType.FRAGMENT, PhoneCodeFragment.class, "/login_func/phonecodefragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/PhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login_func/phoneloginactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/PhoneUnbindFragment", RouteMeta.build(RouteType.FRAGMENT, PhoneUnbindFragment.class, "/login_func/phoneunbindfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/SetPasswordFragment", RouteMeta.build(RouteType.FRAGMENT, SetPasswordFragment.class, "/login_func/setpasswordfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/SetProfileActivity", RouteMeta.build(RouteType.ACTIVITY, SetProfileActivity.class, "/login_func/setprofileactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/VerifyCodeFragment", RouteMeta.build(RouteType.FRAGMENT, VerifyCodeFragment.class, "/login_func/verifycodefragment", "login_func", null, -1, Integer.MIN_VALUE));
  }
}
