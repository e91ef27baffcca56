/*
 * Fills the caller's map with the eight "game" routes: four dialog and plain fragments, two URL
 * fragments, two activities and one provider. Unlike the other entries, the two activity entries
 * pass a params map that names the extras each one takes, so their RouteMeta carries parameter
 * keys instead of null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl;
import com.galviza.game.GameActivity;
import com.galviza.game.GameDialogFragment;
import com.galviza.game.GameWebActivity;
import com.galviza.game.GameWebDialogFragment;
import com.galviza.game.LudoFragment;
import com.galviza.game.UrlGameDialogFragment;
import com.galviza.game.UrlGameFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$game implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/game/GameDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GameDialogFragment.class, "/game/gamedialogfragment", "game", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass filled in its initializer, so a new map is
    // built on every call. Each of its five keys gets the same code 8.
    atlas.put("/game/GameWebActivity", RouteMeta.build(RouteType.ACTIVITY, GameWebActivity.class, "/game/gamewebactivity", "game", new HashMap<String, Integer>() {{put("gameId", 8); put("coinType", 8); put("thirdUrl", 8); put("isRoom", 8); put("ratio", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/game/GameWebDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GameWebDialogFragment.class, "/game/gamewebdialogfragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/LudoFragment", RouteMeta.build(RouteType.FRAGMENT, LudoFragment.class, "/game/ludofragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/UrlGameDialogFragment", RouteMeta.build(RouteType.FRAGMENT, UrlGameDialogFragment.class, "/game/urlgamedialogfragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/UrlGameFragment", RouteMeta.build(RouteType.FRAGMENT, UrlGameFragment.class, "/game/urlgamefragment", "game", null, -1, Integer.MIN_VALUE));
    // Typed PROVIDER, so this key points at a service implementation class rather than a screen.
    atlas.put("/game/gameBundleManagerService", RouteMeta.build(RouteType.PROVIDER, GameBundleManagerServiceImpl.class, "/game/gamebundlemanagerservice", "game", null, -1, Integer.MIN_VALUE));
    // GameActivity takes seven params: the five that GameWebActivity takes plus "refer" and
    // "roomId", all with code 8. Its key "/game/main" is short and equals its stored path.
    atlas.put("/game/main", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/game/main", "game", new HashMap<String, Integer>() {{put("gameId", 8); put("coinType", 8); put("refer", 8); put("thirdUrl", 8); put("isRoom", 8); put("roomId", 8); put("ratio", 8); }}, -1, Integer.MIN_VALUE));
  }
}
