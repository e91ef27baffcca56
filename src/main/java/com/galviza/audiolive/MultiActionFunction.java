/*
 * A single Function1 that routes each call to one of many unrelated one-argument handlers, chosen
 * by the action code fixed at construction. The handlers cover error sinks, a logout-event
 * forwarder, a share-link builder, a coin balance pushed into the Ludo game WebView, a
 * chat-message id lookup and a recharge prompt. Each case casts the argument to the type it
 * expects, so a caller must pair the code with the right argument type. A throwable from any case
 * leaves invoke unchanged through sneakyThrow, checked ones included.
 */
package com.galviza.audiolive;

import android.net.Uri;
import android.webkit.WebView;

import com.melnorix.user.ui.me.MeActionFunction;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment;
import com.galviza.audiolive.common.dialog.MatchCommonDialog;
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment;
import com.galviza.audiolive.common.network.Rp.GameLevelInfoRp;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.UrlParamUtils;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.func.match.view.CallInView;
import com.galviza.func.lantaren.data.OperationApplicationMicBean;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.game.databinding.FragmentLudoBinding;
import com.galviza.game.GameSessionHolder;
import com.galviza.login.act.LoginActivity;
import com.galviza.message.chat.ChatMessage;
import com.galviza.wallet.fragment.DialogPopFragment;

import event.HeartbeatEvent;
import event.UserAccountEvent;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MultiActionFunction implements Function1 {
    /**
     * Codes 0 to 10 have their own cases; any other value, negatives included, falls to the
     * recharge case.
     */
    public final int action;

    public MultiActionFunction(int action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The try block is here because URLEncoder.encode declares a checked exception that invoke
        // cannot declare; the catch rethrows it unwrapped.
        try {
            switch (action) {
                case 0:
                    return MainActivity.onSubscribeError((Throwable) p0);
                case 1: {
                    String url = (String) p0;
                    String encodedUrl = url != null ? URLEncoder.encode(url, "UTF-8") : "";
                    Map map;
                    // Query parameters are parsed only from a non-blank URL. A null or blank URL
                    // gives an empty map, so both lookups below return null.
                    if (url != null && !StringsKt.isBlank(url)) {
                        map = UrlParamUtils.INSTANCE.getQueryParams(Uri.parse(url));
                    } else {
                        map = new LinkedHashMap<>();
                    }
                    // These two flags are read from the incoming URL and copied onto the share
                    // link only when they are not blank.
                    String fullScreen = (String) map.get("h5_fullScreen");
                    String allowShare = (String) map.get("allowShare");
                    StringBuilder builder = new StringBuilder();
                    String scheme = AppUrls.httpScheme;
                    String host = AppUrls.INSTANCE.getWapHost();
                    String country = AppHelper.getCountry();
                    String lang = AppHelper.getLanguage();
                    // The id stays empty when no user is logged in or the user has no id, so
                    // invite_lang_user_id is still present, just without a value.
                    String inviteUserId = "";
                    UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                    if (userInfo != null) {
                        String userId = userInfo.getUserId();
                        if (userId != null) {
                            inviteUserId = userId;
                        }
                    }
                    StringBuilder shareUrl = new StringBuilder().append(scheme).append("://").append(host)
                            .append("/share_activity?country=").append(country);
                    shareUrl.append("&lang=").append(lang).append("&invite_lang_user_id=").append(inviteUserId);
                    builder.append(shareUrl.append("&url=").append(encodedUrl).toString());
                    // The flags are appended after the url parameter, with their values as they
                    // were read.
                    if (fullScreen != null && !StringsKt.isBlank(fullScreen)) {
                        builder.append("&h5_fullScreen=".concat(fullScreen));
                    }
                    if (allowShare != null && !StringsKt.isBlank(allowShare)) {
                        builder.append("&allowShare=".concat(allowShare));
                    }
                    return builder.toString();
                }
                case 2:
                    return GameLevelDialogFragment.consumeUpgradeRight((GameLevelInfoRp.UpgradeRightRp) p0);
                case 3:
                    return BaseOpenPacketDialogFragment.ignoreError((Throwable) p0);
                case 4:
                    return RoomFragment.onLogoutEvent((HeartbeatEvent) p0);
                case 5:
                    return InviteUserListFragment.ignoreMicBean((OperationApplicationMicBean) p0);
                case 6: {
                    // The coin balance is written into the script as a decimal literal; for
                    // example, 1500 gives javascript:onAppGoldBack(1500).
                    long coinsBalance = ((UserAccountEvent) p0).getAccount().getCoinsBalance();
                    // The game binding is a shared static. When it or its WebView is null, nothing
                    // is sent and the case still returns Unit.
                    FragmentLudoBinding ludoBinding = GameSessionHolder.ludoBinding;
                    if (ludoBinding != null) {
                        WebView webView = ludoBinding.gameWebview;
                        if (webView != null) {
                            webView.loadUrl("javascript:onAppGoldBack(" + coinsBalance + ")");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    return LoginActivity.ignoreLineError((Throwable) p0);
                case 8: {
                    // The error is accepted and not used; the case returns Unit.
                    Throwable error = (Throwable) p0;
                    return Unit.INSTANCE;
                }
                case 9:
                    ChatMessage chatMessage = (ChatMessage) p0;
                    // A null message gives null instead of throwing.
                    if (chatMessage != null) {
                        return chatMessage.getId();
                    }
                    return null;
                case 10:
                    return DialogPopFragment.ignoreError((Throwable) p0);
                default: {
                    // The argument is unboxed, so null throws NullPointerException. Only false
                    // shows the recharge dialog; true does nothing and returns Unit.
                    boolean booleanValue = (Boolean) p0;
                    if (!booleanValue) {
                        String title = FwApp.context.getResources()
                                .getString(com.soldaren.melnorix.R.string.im_message_recharge_title);
                        String message = FwApp.context.getResources()
                                .getString(com.soldaren.melnorix.R.string.im_call_recharge_msg);
                        String actionText = FwApp.context.getResources()
                                .getString(com.soldaren.melnorix.R.string.im_message_recharge_action);
                        // Null resource strings become empty text. The third builder argument is
                        // null, and the action button pairs its label with MeActionFunction(15).
                        MatchCommonDialog.MatchDialogBuilder matchDialogBuilder = new MatchCommonDialog.MatchDialogBuilder(
                                title == null ? "" : title,
                                message == null ? "" : message,
                                null,
                                new Pair(actionText != null ? actionText : "", new MeActionFunction(15)));
                        MatchCommonDialog dialog = new MatchCommonDialog();
                        dialog.setBuilder(matchDialogBuilder);
                        dialog.showTopActivity();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws inside itself. Its RuntimeException return type only lets this
            // line be written as a throw, so the compiler treats the branch as ended.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates as it is.
        throw (T) thrown;
    }
}
