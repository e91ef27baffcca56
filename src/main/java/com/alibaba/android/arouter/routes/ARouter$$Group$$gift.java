/*
 * Adds five "gift" routes to the caller's map: three activities, one fragment and one provider,
 * each with null params, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.gift.GiftGalleryDetailActivity;
import com.galviza.gift.GiftWallActivity;
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity;
import com.galviza.gift.dialog.TitledGiftSendDialogFragment;
import com.galviza.gift.service.TitledGiftSendDialogServiceImpl;

import java.util.Map;

public class ARouter$$Group$$gift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gift/GiftGalleryDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GiftGalleryDetailActivity.class, "/gift/giftgallerydetailactivity", "gift", null, -1, Integer.MIN_VALUE));
    atlas.put("/gift/GiftWallActivity", RouteMeta.build(RouteType.ACTIVITY, GiftWallActivity.class, "/gift/giftwallactivity", "gift", null, -1, Integer.MIN_VALUE));
    // The key "/gift/HeadlineGiftRankDialog" drops the "Activity" suffix of
    // HeadlineGiftRankDialogActivity, and the entry is typed ACTIVITY even though its key says
    // dialog.
    atlas.put("/gift/HeadlineGiftRankDialog", RouteMeta.build(RouteType.ACTIVITY, HeadlineGiftRankDialogActivity.class, "/gift/headlinegiftrankdialog", "gift", null, -1, Integer.MIN_VALUE));
    atlas.put("/gift/TitledGiftSendDialogFragment", RouteMeta.build(RouteType.FRAGMENT, TitledGiftSendDialogFragment.class, "/gift/titledgiftsenddialogfragment", "gift", null, -1, Integer.MIN_VALUE));
    // This provider shares the TitledGiftSendDialog stem with the fragment above, but the two get
    // distinct keys through their suffixes and carry different RouteType values.
    atlas.put("/gift/TitledGiftSendDialogServiceImpl", RouteMeta.build(RouteType.PROVIDER, TitledGiftSendDialogServiceImpl.class, "/gift/titledgiftsenddialogserviceimpl", "gift", null, -1, Integer.MIN_VALUE));
  }
}
