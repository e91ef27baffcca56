/*
 * Registers the routes of group "app": four provider routes, three activities and one fragment.
 * Each key maps to one destination class, and each stored path is the key lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.act.DebugActivity;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.captcha.SecurityVerificationServiceImpl;
import com.galviza.audiolive.fragment.TotalRankFragment;
import com.galviza.audiolive.fragment.friend.MatchServiceImpl;
import com.galviza.audiolive.fragment.task.AppRouteServiceImpl;
import com.galviza.audiolive.fragment.task.NotEnoughSerivceImpl;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Provider keys here do not follow one naming rule. AppRouterService maps to
    // AppRouteServiceImpl, MatchService and NotEnoughService drop the Impl suffix, and
    // SecurityVerificationServiceImpl keeps it. Callers must use these exact key strings.
    atlas.put("/app/AppRouterService", RouteMeta.build(RouteType.PROVIDER, AppRouteServiceImpl.class, "/app/approuterservice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/app/debugactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MatchService", RouteMeta.build(RouteType.PROVIDER, MatchServiceImpl.class, "/app/matchservice", "app", null, -1, Integer.MIN_VALUE));
    // The key is spelled NotEnoughService, while the class keeps its own spelling,
    // NotEnoughSerivceImpl. Lookups go by the key.
    atlas.put("/app/NotEnoughService", RouteMeta.build(RouteType.PROVIDER, NotEnoughSerivceImpl.class, "/app/notenoughservice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SecurityVerificationServiceImpl", RouteMeta.build(RouteType.PROVIDER, SecurityVerificationServiceImpl.class, "/app/securityverificationserviceimpl", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/TotalRankFragment", RouteMeta.build(RouteType.FRAGMENT, TotalRankFragment.class, "/app/totalrankfragment", "app", null, -1, Integer.MIN_VALUE));
    // "/app/main" and "/app/splash" are short keys rather than class names. They are already
    // lower-case, so for these two the key and the stored path are identical.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, Integer.MIN_VALUE));
  }
}
