/*
 * Registers the LantaRen feature's navigation targets: loadInto writes one RouteMeta per route key
 * into the map it is given, pairing each key with a destination class, a route type, a stored path
 * and the group "lantaren". The table mixes fragment, activity and provider routes, and the type
 * decides whether navigating to a key starts an activity, builds a fragment object or hands back a
 * service object. The method keeps no state of its own and only writes into the caller's map, so
 * calling it again just replaces the same keys with fresh entries holding the same values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.lantaren.LiveActivity;
import com.galviza.func.lantaren.arouter.EnterRoomServiceImpl;
import com.galviza.func.lantaren.arouter.RoomPopService;
import com.galviza.func.lantaren.arouter.RoomServiceImpl;
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment;
import com.galviza.func.lantaren.service.TRTCRouterServiceImpl;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskServiceImpl;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment;
import com.galviza.func.lantaren.ui.pk.PkMemberSelectFragment;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDetailBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleListFragment;
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment;
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMainFragment;
import com.galviza.func.lantaren.ui.search.SearchRoomFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment;
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment;
import com.galviza.func.lantaren.ui.setting.RoomBagFragment;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.func.lantaren.ui.share.ShareRoomToFriendFragment;
import com.galviza.func.lantaren.widget.BannerWidget;
import com.galviza.func.lantaren.widget.BannerWidgetBig;

import java.util.Map;

/**
 * Route table for the LantaRen group. Keys keep their mixed case, such as
 * "/LantaRen/LiveActivity", while each RouteMeta stores the lower-cased path
 * "/lantaren/liveactivity" and the group "lantaren". Renaming a route means changing both
 * strings together.
 */
public class ARouter$$Group$$LantaRen implements IRouteGroup {
  /**
   * Every put passes the same last three arguments: null for the parameter-type map, -1 for
   * priority and Integer.MIN_VALUE for extras, so no route in this table differs from another in
   * those fields. Map.put replaces any earlier value under the same key. The keys below are all
   * distinct, so the order of the puts has no effect on the result, but adding a duplicate key
   * would silently drop the earlier route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Most entries follow one pattern: the key is "/LantaRen/" plus the destination class's simple
    // name, and the stored path is that key lower-cased. Entries that break the pattern are noted
    // where they occur.
    atlas.put("/LantaRen/BannerWidget", RouteMeta.build(RouteType.FRAGMENT, BannerWidget.class, "/lantaren/bannerwidget", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/BannerWidgetBig", RouteMeta.build(RouteType.FRAGMENT, BannerWidgetBig.class, "/lantaren/bannerwidgetbig", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/CreatePkFragment", RouteMeta.build(RouteType.FRAGMENT, CreatePkFragment.class, "/lantaren/createpkfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/CreatePkListFragment", RouteMeta.build(RouteType.FRAGMENT, CreatePkListFragment.class, "/lantaren/createpklistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // Only four entries in this table are ACTIVITY routes: this one, LiveActivity,
    // LantaRenActivity and the C2c activity near the end. Only those keys lead to starting a
    // screen.
    atlas.put("/LantaRen/CreateRoomActivity", RouteMeta.build(RouteType.ACTIVITY, CreateRoomActivity.class, "/lantaren/createroomactivity", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EditRoomInfoFragment", RouteMeta.build(RouteType.FRAGMENT, EditRoomInfoFragment.class, "/lantaren/editroominfofragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EditRoomListFragment", RouteMeta.build(RouteType.FRAGMENT, EditRoomListFragment.class, "/lantaren/editroomlistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EditRoomMemberFeeFragment", RouteMeta.build(RouteType.FRAGMENT, EditRoomMemberFeeFragment.class, "/lantaren/editroommemberfeefragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EmojiDialogFragment", RouteMeta.build(RouteType.FRAGMENT, EmojiDialogFragment.class, "/lantaren/emojidialogfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // This is the first PROVIDER route, and its key drops the Impl suffix of EnterRoomServiceImpl,
    // so callers ask for "/LantaRen/EnterRoomService". Other provider keys, such as
    // RoomServiceImpl and NewbieTaskServiceImpl, keep the suffix, so a provider's key cannot be
    // worked out from its class name.
    atlas.put("/LantaRen/EnterRoomService", RouteMeta.build(RouteType.PROVIDER, EnterRoomServiceImpl.class, "/lantaren/enterroomservice", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/ExploreFragment", RouteMeta.build(RouteType.FRAGMENT, ExploreFragment.class, "/lantaren/explorefragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // The key names "FragmentRoomRocketDialogBinding", while the destination is
    // RoomRocketDialogFragment. The stored path follows the key, so renaming the class leaves the
    // route string that callers use unchanged.
    atlas.put("/LantaRen/FragmentRoomRocketDialogBinding", RouteMeta.build(RouteType.FRAGMENT, RoomRocketDialogFragment.class, "/lantaren/fragmentroomrocketdialogbinding", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/ItemProfileFragment", RouteMeta.build(RouteType.FRAGMENT, ItemProfileFragment.class, "/lantaren/itemprofilefragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/lantaren/liveactivity", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/LuckyPacketDetailBottomSheetDialogFragment", RouteMeta.build(RouteType.FRAGMENT, LuckyPacketDetailBottomSheetDialogFragment.class, "/lantaren/luckypacketdetailbottomsheetdialogfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/LuckyPacketDialogFragment", RouteMeta.build(RouteType.FRAGMENT, LuckyPacketDialogFragment.class, "/lantaren/luckypacketdialogfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/MyRoomFragment", RouteMeta.build(RouteType.FRAGMENT, MyRoomFragment.class, "/lantaren/myroomfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/NewbieTaskServiceImpl", RouteMeta.build(RouteType.PROVIDER, NewbieTaskServiceImpl.class, "/lantaren/newbietaskserviceimpl", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/PasswordCheckFragment", RouteMeta.build(RouteType.FRAGMENT, PasswordCheckFragment.class, "/lantaren/passwordcheckfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/PkMemberSelectFragment", RouteMeta.build(RouteType.FRAGMENT, PkMemberSelectFragment.class, "/lantaren/pkmemberselectfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomBagFragment", RouteMeta.build(RouteType.FRAGMENT, RoomBagFragment.class, "/lantaren/roombagfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomBattleListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomBattleListFragment.class, "/lantaren/roombattlelistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomForbiddenListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomForbiddenListFragment.class, "/lantaren/roomforbiddenlistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomListFragment.class, "/lantaren/roomlistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomPasswordFragment", RouteMeta.build(RouteType.FRAGMENT, RoomPasswordFragment.class, "/lantaren/roompasswordfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // RoomPopService is registered under its own class name with no Impl suffix. It is a separate
    // provider from RoomServiceImpl on the next line, with its own key and class.
    atlas.put("/LantaRen/RoomPopService", RouteMeta.build(RouteType.PROVIDER, RoomPopService.class, "/lantaren/roompopservice", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomServiceImpl", RouteMeta.build(RouteType.PROVIDER, RoomServiceImpl.class, "/lantaren/roomserviceimpl", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomThemeMainFragment", RouteMeta.build(RouteType.FRAGMENT, RoomThemeMainFragment.class, "/lantaren/roomthememainfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomTypeListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomTypeListFragment.class, "/lantaren/roomtypelistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/SearchRoomFragment", RouteMeta.build(RouteType.FRAGMENT, SearchRoomFragment.class, "/lantaren/searchroomfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/ShareBottomSheetDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ShareBottomSheetDialogFragment.class, "/lantaren/sharebottomsheetdialogfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/ShareRoomToFriendFragment", RouteMeta.build(RouteType.FRAGMENT, ShareRoomToFriendFragment.class, "/lantaren/shareroomtofriendfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // The stored path lower-cases the acronym as well, giving "/lantaren/trtcrouterserviceimpl".
    // Only the key preserves "TRTC".
    atlas.put("/LantaRen/TRTCRouterServiceImpl", RouteMeta.build(RouteType.PROVIDER, TRTCRouterServiceImpl.class, "/lantaren/trtcrouterserviceimpl", "lantaren", null, -1, Integer.MIN_VALUE));
    // Unlike the entries above, the stored path is not the key lower-cased: the key ends in
    // LantaRenActivity, while the path is "/lantaren/voiceroomactivity". Code that matches on the
    // stored path must use the voiceroom spelling.
    atlas.put("/LantaRen/LantaRenActivity", RouteMeta.build(RouteType.ACTIVITY, LantaRenActivity.class, "/lantaren/voiceroomactivity", "lantaren", null, -1, Integer.MIN_VALUE));
    // This entry is an ACTIVITY, while the two C2c entries after it are FRAGMENT routes. Sharing
    // the "LantaRenC2c" prefix does not imply the same route type.
    atlas.put("/VoiceRoom/VoiceRoomC2cActivity", RouteMeta.build(RouteType.ACTIVITY, LantaRenC2cActivity.class, "/lantaren/voiceroomc2cactivity", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/VoiceRoom/VoiceRoomC2cExitFragment", RouteMeta.build(RouteType.FRAGMENT, LantaRenC2cExitFragment.class, "/lantaren/voiceroomc2cexitfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // After this last put, the call has added 37 keys: 28 fragment routes, 5 providers and 4
    // activities.
    atlas.put("/VoiceRoom/VoiceRoomC2cFragment", RouteMeta.build(RouteType.FRAGMENT, LantaRenC2cFragment.class, "/lantaren/voiceroomc2cfragment", "lantaren", null, -1, Integer.MIN_VALUE));
  }
}
