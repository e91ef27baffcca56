package app.callbacks2;

import com.melnorix.user.ui.friends.RecDetailListFragment;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.game.LudoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flutter.bridge.FlutterEventCodec;
import router.RouteNavigator;

/** Supplies one of several deferred values or actions, chosen by index. */
public final class IndexedSupplier implements Function0 {
    /**
     * Values 0 to 15 each pick a case; every other value, including negatives, falls to the
     * default branch.
     */
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases that only perform an action return Unit.INSTANCE, so every branch yields a
        // non-null Object to the Function0 caller.
        switch (this.index) {
            case 0:
                return FlutterEventCodec.INSTANCE;
            case 1:
                // The getClass() call only forces getInstance() to run; its result is dropped.
                RouteNavigator.getInstance().getClass();
                // Same route as ClickRouter action 1 except for the bundle_pre_refer value.
                RouteNavigator.build("/user/MyCpActivity").withString("bundle_pre_refer", "profile").navigation();
                return Unit.INSTANCE;
            case 2:
                return RecDetailListFragment.supplyDefault();
            case 3:
                // no caller creates case 3
                throw new IllegalStateException("no caller creates case 3");
            case 4:
                return AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/native_static_page/activity_center_rules";
            case 5:
                // Missing user info or a null id gives the key "_USER_INFO_SP_IM", shared by all
                // such cases; id "42" gives "42_USER_INFO_SP_IM".
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                String userId = userInfo != null ? userInfo.getUserId() : null;
                if (userId == null) {
                    userId = "";
                }
                return userId.concat("_USER_INFO_SP_IM");
            case 6:
                // no caller creates case 6
                throw new IllegalStateException("no caller creates case 6");
            case 7:
                // no caller creates case 7
                throw new IllegalStateException("no caller creates case 7");
            case 8:
                // no caller creates case 8
                throw new IllegalStateException("no caller creates case 8");
            case 9:
                // no caller creates case 9
                throw new IllegalStateException("no caller creates case 9");
            case 10:
                // no caller creates case 10
                throw new IllegalStateException("no caller creates case 10");
            case 11:
                return LudoFragment.supplyDefault();
            case 12:
                return Unit.INSTANCE;
            case 13:
                // no caller creates case 13
                throw new IllegalStateException("no caller creates case 13");
            case 14:
                // no caller creates case 14
                throw new IllegalStateException("no caller creates case 14");
            case 15:
                // no caller creates case 15
                throw new IllegalStateException("no caller creates case 15");
            // Reached for index 16 and above and for any negative index.
            default:
                // no caller creates the other cases
                throw new IllegalStateException("no caller creates case " + this.index);
        }
    }
}
