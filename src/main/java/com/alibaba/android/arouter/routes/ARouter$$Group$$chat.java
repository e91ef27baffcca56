/*
 * Registers a single fragment route, "/chat/MiniUserCard", which points at
 * ChatMiniUserCardBottomSheetDialogFragment in group "chat". The key is a short alias, not the
 * class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/MiniUserCard", RouteMeta.build(RouteType.FRAGMENT, ChatMiniUserCardBottomSheetDialogFragment.class, "/chat/miniusercard", "chat", null, -1, Integer.MIN_VALUE));
  }
}
