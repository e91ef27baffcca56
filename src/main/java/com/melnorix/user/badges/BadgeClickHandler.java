/*
 * Handles view clicks by kind. Some kinds forward the view to a static handler on another class.
 * Others report an analytics event, open the URI from getCustomerServiceUrl through the UI router,
 * log out, or post a C2cEvent on RxBus. kind is fixed at construction, so one instance always
 * performs the same action.
 */
package com.melnorix.user.badges;

import common.FastClickChecker;
import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.ui.me.HomePageMeV3Fragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewholder.MsgGiftViewHolder;
import com.galviza.wallet.ui.TextAdapter;
import app.lantaren.event.C2cEvent;
import app.util2.RxBus;

import java.util.concurrent.ThreadPoolExecutor;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.galviza.audiolive.common.dialog.TaskNotifyDialog;
import com.galviza.login.act.LinkAccountActivity;
import com.galviza.wallet.fragment.FirstRechargeFragment;

// 按 kind 把点击分派给各处的处理方法。
public final class BadgeClickHandler implements View.OnClickListener {
    public final int kind;
    public BadgeClickHandler(int kind) { this.kind = kind; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: UserBadgesFragment.onAboutBadgesClicked(view); return;
            case 1: {
                // Returns before reporting or routing when FastClickChecker flags a rapid repeat
                // click.
                if (FastClickChecker.isFastClick()) return;
                // The event is reported before the router is checked, so it is still sent when no
                // router is available.
                EventReporter2.reportEventWithDefaults("me_button_click", null, null, null, "Help", null, null, null, null, null, true, 1006);
                UIRouter router = AppHelper.getUIBusService();
                if (router != null) {
                    UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                    // With no stored user info, openUri receives a null URI.
                    router.openUri(userInfo != null ? userInfo.getCustomerServiceUrl() : null, null);
                }
                return;
            }
            case 2: {
                // getClass() throws NullPointerException if INSTANCE is null, so logout is not
                // reached in that case.
                UserInfoService.INSTANCE.getClass();
                UserInfoService.logout();
                // The logout event is reported only after logout returns normally.
                EventReporter2.reportEventWithDefaults("me_setting_logout_click", null, null, null, null, null, null, null, null, null, false, 2046);
                return;
            }
            case 3: HomePageMeV3Fragment.onTaskCenterClick(view); return;
            // no caller creates case 4 (it calls ChatView.c, a click this version's ChatView lacks)
            case 4: throw new IllegalStateException("no caller creates case 4");
            case 5: TaskNotifyDialog.ignoreBoyClick(view); return;
            case 6: LantaRenActivity.onRoomClick(view); return;
            case 7: {
                int x = MsgGiftViewHolder.DEFAULT_VALUE;
                // Rapid repeat clicks are dropped, so only the first of a burst posts a C2cEvent.
                if (FastClickChecker.isFastClick()) return;
                ThreadPoolExecutor executor = RxBus.executor;
                RxBus.Holder.INSTANCE.post(new C2cEvent());
                return;
            }
            case 8: LinkAccountActivity.onDeleteAccountClick(view); return;
            case 9: FirstRechargeFragment.onNoOpClick(view); return;
            // Any kind outside 0 to 9 returns without handling the click.
            default: {
                int i = TextAdapter.ViewHolder.defaultValue;
                return;
            }
        }
    }
}
