/*
 * Returns one of several values picked by an index fixed at construction, using no other state.
 * Cases return a shared singleton, build a string from static configuration, fetch a default from
 * a class's static supplyDefault, create a view-model factory, or navigate and return Unit. Index
 * 0 is the factory LazyHolders gives to LazyKt.lazy, so its result becomes the lazily held codec.
 */
package app.callbacks2;

import com.melnorix.user.ui.friends.RecDetailListFragment;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.fragment.RoomRelatedFragment;
import com.galviza.func.actcenter.ui.ActCenterActivity;
import com.galviza.func.backpack.list.BackpackExpiredFragment;
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenViewHolder;
import com.galviza.game.LudoFragment;
import com.galviza.login.act.LoginActivity;
import com.galviza.mall.MallActivity;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.viewmodel.GoogleIllustrateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flutter.bridge.FlutterEventCodec;
import router.RouteNavigator;

/** Supplies one of several deferred values or actions, chosen by index. */
public final class IndexedSupplier implements Function0 {
    /**
     * Values 0 to 15 have their own cases, and any other value falls to the default, which builds
     * a new GoogleIllustrateViewModel.Factory(0) on each call.
     */
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FlutterEventCodec.INSTANCE;
            case 1:
                // getInstance() is called only for its effect, and its result is discarded.
                RouteNavigator.getInstance().getClass();
                // Navigation is a side effect, so this case returns Unit; the referrer extra is
                // "profile" here and "me_page" in ClickRouter.
                RouteNavigator.build("/user/MyCpActivity").withString("bundle_pre_refer", "profile").navigation();
                return Unit.INSTANCE;
            case 2:
                return RecDetailListFragment.supplyDefault();
            case 3:
                return MainActivity.supplyDefault();
            case 4:
                return AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/native_static_page/activity_center_rules";
            case 5:
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                // Both a missing UserInfo and a null id lead to the "" fallback below.
                String userId = userInfo != null ? userInfo.getUserId() : null;
                if (userId == null) {
                    userId = "";
                }
                // For user id "42" the key is "42_USER_INFO_SP_IM"; with no logged-in user it is
                // just "_USER_INFO_SP_IM".
                return userId.concat("_USER_INFO_SP_IM");
            case 6:
                return RoomRelatedFragment.supplyDefault();
            case 7:
                return ActCenterActivity.supplyDefault();
            case 8:
                return BackpackExpiredFragment.supplyDefault();
            case 9:
                return GuildRoomFragment.supplyDefault();
            case 10: {
                int viewType = RoomForbiddenViewHolder.VIEW_TYPE;
                return Unit.INSTANCE;
            }
            case 11:
                return LudoFragment.supplyDefault();
            case 12:
                return Unit.INSTANCE;
            case 13:
                return LoginActivity.supplyDefault();
            case 14:
                return MallActivity.supplyDefault();
            case 15:
                return DialogPopFragment.supplyDefault();
            default:
                return new GoogleIllustrateViewModel.Factory(0);
        }
    }
}
