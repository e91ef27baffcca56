/*
 * Adds six "gift_func" routes to the caller's map: two providers from com.galviza.gift.service and
 * four fragments from the dialog and fragment packages, each with null params, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.gift.fragment.HomeGiftPlayerFragment;
import com.galviza.gift.fragment.UserGiftRecordFragment;
import com.galviza.gift.service.GiftDialogServiceImpl;
import com.galviza.gift.service.PreloadServiceImpl;

import java.util.Map;

public class ARouter$$Group$$gift_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Typed PROVIDER, so a lookup by this key yields a service implementation class rather than a
    // fragment.
    atlas.put("/gift_func/GiftDialogServiceImpl", RouteMeta.build(RouteType.PROVIDER, GiftDialogServiceImpl.class, "/gift_func/giftdialogserviceimpl", "gift_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/gift_func/GiftListDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GiftListDialogFragment.class, "/gift_func/giftlistdialogfragment", "gift_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/gift_func/GiftPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, GiftPlayerFragment.class, "/gift_func/giftplayerfragment", "gift_func", null, -1, Integer.MIN_VALUE));
    // HomeGiftPlayerFragment and GiftPlayerFragment are separate classes under separate keys, so a
    // caller picks the key for the screen it wants.
    atlas.put("/gift_func/HomeGiftPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, HomeGiftPlayerFragment.class, "/gift_func/homegiftplayerfragment", "gift_func", null, -1, Integer.MIN_VALUE));
    // This class has the same simple name as the game_func provider but comes from
    // com.galviza.gift.service. The "/gift_func" prefix keeps the two keys apart.
    atlas.put("/gift_func/PreloadServiceImpl", RouteMeta.build(RouteType.PROVIDER, PreloadServiceImpl.class, "/gift_func/preloadserviceimpl", "gift_func", null, -1, Integer.MIN_VALUE));
    // The key begins with a lowercase "userGiftRecordFragment" although the class is
    // UserGiftRecordFragment. The key must be used exactly as written, and its stored path is the
    // lowercased form.
    atlas.put("/gift_func/userGiftRecordFragment", RouteMeta.build(RouteType.FRAGMENT, UserGiftRecordFragment.class, "/gift_func/usergiftrecordfragment", "gift_func", null, -1, Integer.MIN_VALUE));
  }
}
