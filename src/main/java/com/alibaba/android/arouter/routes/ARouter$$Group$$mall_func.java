/*
 * Fills the caller's route map with the nine mall_func entries: one provider, one activity and
 * seven fragments. loadInto keeps no state and only adds entries. Each is keyed by its mixed-case
 * path and carries the lower-cased path and the mall_func group in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.mall.MallActivity;
import com.galviza.mall.arouter.EquipmentPreviewServiceImpl;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.mall.fragment.Mp4PreviewFragment;
import com.galviza.mall.fragment.Mp4RawLoopFragment;
import com.galviza.mall.fragment.Mp4RawPreviewFragment;
import com.galviza.mall.fragment.PreviewFragment;
import com.galviza.mall.fragment.PurchaseDialogFragment;
import com.galviza.mall.fragment.WealthMp4PreviewFragment;

import java.util.Map;

/**
 * Stateless IRouteGroup whose only work is the loadInto call below.
 */
public class ARouter$$Group$$mall_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER registers a service class rather than a screen; the key ends in
    // EquipmentPreviewService while the class is EquipmentPreviewServiceImpl, so lookups must use
    // the shorter key.
    atlas.put("/mall_func/EquipmentPreviewService", RouteMeta.build(RouteType.PROVIDER, EquipmentPreviewServiceImpl.class, "/mall_func/equipmentpreviewservice", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/MallActivity", RouteMeta.build(RouteType.ACTIVITY, MallActivity.class, "/mall_func/mallactivity", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/MallSubFragment", RouteMeta.build(RouteType.FRAGMENT, MallSubFragment.class, "/mall_func/mallsubfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/Mp4PreviewFragment", RouteMeta.build(RouteType.FRAGMENT, Mp4PreviewFragment.class, "/mall_func/mp4previewfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/Mp4RawLoopFragment", RouteMeta.build(RouteType.FRAGMENT, Mp4RawLoopFragment.class, "/mall_func/mp4rawloopfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/Mp4RawPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, Mp4RawPreviewFragment.class, "/mall_func/mp4rawpreviewfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/PreviewFragment", RouteMeta.build(RouteType.FRAGMENT, PreviewFragment.class, "/mall_func/previewfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/PurchaseDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PurchaseDialogFragment.class, "/mall_func/purchasedialogfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    // The key and stored path say WealthPreviewFragment, but the class built for them is
    // WealthMp4PreviewFragment; renaming the class leaves the route string unchanged.
    atlas.put("/mall_func/WealthPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, WealthMp4PreviewFragment.class, "/mall_func/wealthpreviewfragment", "mall_func", null, -1, Integer.MIN_VALUE));
  }
}
