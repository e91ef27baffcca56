/*
 * Returns a no-argument callback whose result is chosen by kind. Most kinds return whatever a
 * static factory or getter on another class produces. Kind 3 builds a help page URL, and kind 15
 * constructs a new MallViewModel.Factory on every call. kind is fixed at construction.
 */
package com.melnorix.user.badges;

import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.fragment.MatchingFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.match.end.ChatEndFragment;
import com.galviza.func.lantaren.ui.mate.MateActivity;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.game.UrlGameFragment;
import com.galviza.game.fragment.GameCenterFragment;
import com.galviza.gift.GiftGalleryDetailActivity;
import com.galviza.login.act.ChangePasswordActivity;
import com.galviza.login.fragment.SetPasswordFragment;
import com.galviza.mall.MallViewModel;
import com.galviza.wallet.fragment.VipFragment;

import kotlin.jvm.functions.Function0;

// 按 kind 分派的无参回调,返回各处对应的对象。
public final class BadgeRouteProvider implements Function0<Object> {
    public final int kind;
    public BadgeRouteProvider(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return UserBadgesFragment.createViewModelFactory();
            case 1: return TUIC2CChatViewModel.f();
            case 2: return MainActivity.createHomeGiftPlayerFragment();
            case 3: {
                String scheme = AppUrls.httpScheme;
                String host = AppUrls.getWapHost();
                String language2 = AppHelper.getLanguage2();
                String defaultLanguage = AppHelper.getDefaultLanguage();
                return scheme + "://" + host + "/lucky_packet_help?lang=" + language2 + "&country=" + defaultLanguage;
            }
            case 4: return MatchingFragment.createCallService();
            // A fixed string literal, the same on every call.
            case 5: return "3.3.7";
            case 6: return GuildMainTabFragment.createViewModelFactory();
            case 7: return ChatEndFragment.unitResult();
            case 8: return MateActivity.getViewModelFactory();
            case 9: return CreatePkFragment.createViewModelFactory();
            case 10: return UrlGameFragment.provideWebViewWrapperService();
            case 11: return GameCenterFragment.createViewModelFactory();
            case 12: return GiftGalleryDetailActivity.checkRtl();
            case 13: return ChangePasswordActivity.createViewModelFactory();
            case 14: return SetPasswordFragment.createViewModelFactory();
            // Creates a new factory with argument 0 on each invocation.
            case 15: return new MallViewModel.Factory(0);
            // Every kind above 15, and any negative kind, falls through to this default.
            default: return VipFragment.openWalletPage();
        }
    }
}
