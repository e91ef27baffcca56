/*
 * Dispatches one shared click handler by an integer kind fixed at construction. Each kind casts
 * the stored target to one type and runs that type's action, such as dismissing a dialog fragment,
 * forwarding a search result, or opening a deep link. The kind and the target's type must match
 * when the listener is built, because the cast happens only at click time and a mismatch throws
 * ClassCastException then. Kinds without their own case fall through to the default branch.
 */
package com.galviza.mall.fragment;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.adapter.BattleInviteSearchListAdapter;
import com.galviza.message.fragment.MessageContentFragment;
import com.galviza.wallet.TestMainActivity;
import com.galviza.wallet.act.WalletActivity;

import app.wallet.billing.DeepLinkData;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and every other value,
     * negative ones included, reaches default.
     */
    public final int kind;

    public ClickActionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PreviewFragment) obj).dismissAllowingStateLoss();
                return;
            case 1:
                ((WealthMp4PreviewFragment) obj).dismissAllowingStateLoss();
                return;
            case 2:
                MessageContentFragment.onSizerClicked((MessageContentFragment) obj, view);
                return;
            case 3: {
                TestMainActivity activity = (TestMainActivity) obj;
                WalletActivity.Companion.start(activity, false);
                return;
            }
            case 4: {
                BattleInviteSearchListAdapter.BattleInviteSearchViewHolder holder = (BattleInviteSearchListAdapter.BattleInviteSearchViewHolder) obj;
                RoomInfo roomInfo = holder.item;
                if (roomInfo != null) {
                    // The holder's current item is read at click time, so a holder whose item is
                    // still null ignores the click instead of passing null to its callback.
                    holder.onClick.invoke(roomInfo);
                }
                return;
            }
            // no caller creates case 5 (callers pass 3 and 4)
            case 5:
                throw new IllegalStateException("no caller creates case " + i);
            case 6: {
                DeepLinkData.DeepLinkItem item = (DeepLinkData.DeepLinkItem) obj;
                UIRouter router = AppHelper.getRouter();
                if (router != null) {
                    router.openUri(item.getLink(), null);
                }
                // Runs after the open attempt whether or not a router was found, so the click is
                // reported even when no link opens.
                EventReporter2.reportEventWithDefaults("me_vip_click_contact", null, null, "bug", null, null, null, null, null, null, false, 2038);
                return;
            }
            default:
                ((BottomSheetFamilyLevelDialog) obj).dismissAllowingStateLoss();
                return;
        }
    }
}
