/*
 * Puts three room_group routes into the caller's map: two activities and one fragment. Each is
 * keyed by its mixed-case path and carries the lower-cased path and the room_group group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;

import java.util.Map;

public class ARouter$$Group$$room_group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three keys here are distinct, so these puts never overwrite one another; a key already
    // in the map from an earlier load is replaced.
    atlas.put("/room_group/LocalMusicSelectActivity", RouteMeta.build(RouteType.ACTIVITY, LocalMusicSelectActivity.class, "/room_group/localmusicselectactivity", "room_group", null, -1, Integer.MIN_VALUE));
    atlas.put("/room_group/MusicListActivity", RouteMeta.build(RouteType.ACTIVITY, MusicListActivity.class, "/room_group/musiclistactivity", "room_group", null, -1, Integer.MIN_VALUE));
    atlas.put("/room_group/MusicPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, MusicPlayerFragment.class, "/room_group/musicplayerfragment", "room_group", null, -1, Integer.MIN_VALUE));
  }
}
