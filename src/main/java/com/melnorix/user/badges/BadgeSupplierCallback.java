/*
 * Kotlin no-argument supplier whose result depends only on the kind given at construction. It has
 * no target object, so each branch calls a static factory or service lookup, or builds a value
 * inline. Results include layout params, adapters, service instances and plain Unit, returned as
 * Object for the caller to cast. Kind 8 is the only one that acts on a service, and kinds 4 and 6
 * do nothing.
 */
package com.melnorix.user.badges;

import android.os.Build;
import android.view.WindowManager;

import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.searchFriend.SearchFamilyFragment;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity;
import com.galviza.wallet.act.LowRechargePackDialogActivity;
import com.galviza.wallet.api.CoinListResponse;
import com.galviza.wallet.viewmodel.PayViewModel;

import app.flutter.bridge.FlutterEventCodec;
import app.api2.ServiceFactory;
import app.router.ServiceRouter;
import app.wallet.WalletApi;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BadgeSupplierCallback implements Function0 {
    /**
     * Values 0 to 14 have their own cases. Anything else returns FlutterEventCodec.INSTANCE.
     */
    public final int kind;

    public BadgeSupplierCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 /*0*/:
                return UserBadgesHonorFragment.createBottomLayoutParams();
            case 1 /*1*/:
                return UserCenterFragment.onUnblockSuccess();
            case 2 /*2*/:
                return SearchFamilyFragment.createDataAdapter();
            case 3 /*3*/:
                return MainActivity.createRoomFragment();
            case 4 /*4*/:
                return Unit.INSTANCE;
            case 5 /*5*/:
                return CreateEventActivity.openRulesPage();
            case 6 /*6*/:
                return Unit.INSTANCE;
            case 7 /*7*/:
                return GuildRoomFragment.createDataAdapter();
            case 8 /*8*/:
                UserRouterService service = (UserRouterService) ServiceRouter.findService(UserRouterService.class);
                // With no UserRouterService registered the reload is skipped, and Unit is still
                // returned.
                if (service != null) {
                    service.reloadUserInfo();
                }
                return Unit.INSTANCE;
            case 9 /*9*/:
                return LantaRenActivity.getConnectivityManager2();
            case 10 /*10*/:
                return LantaRenC2cActivity.createViewModelFactory();
            case 11 /*11*/:
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Android 8.0, API 26, and later use window type 2038, TYPE_APPLICATION_OVERLAY.
                // Older versions use 2002, TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= 26) {
                    layoutParams.type = 2038;
                } else {
                    layoutParams.type = 2002;
                }
                // 40 combines FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCH_MODAL (32). Format 1 is
                // PixelFormat.RGBA_8888.
                layoutParams.flags = 40;
                layoutParams.format = 1;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 48 is Gravity.TOP. The
                // result is a full-width window pinned to the top edge at offset 0,0.
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 48;
                layoutParams.x = 0;
                layoutParams.y = 0;
                return layoutParams;
            case 12 /*12*/:
                // Returns whatever the service locator holds for WebViewWrapperService, cast to
                // that type.
                return (WebViewWrapperService) ServiceLocator.getService(WebViewWrapperService.class);
            case 13 /*13*/:
                return LowRechargePackDialogActivity.createMAdapter();
            case 14 /*14*/:
                // only reads the static field, which makes sure the class is initialized
                ArrayList<CoinListResponse> coinList = PayViewModel.coinList;
                // A new WalletApi is obtained from ServiceFactory on each invoke of kind 14.
                return (WalletApi) ServiceFactory.createApi(WalletApi.class);
            default:
                return FlutterEventCodec.INSTANCE;
        }
    }
}
