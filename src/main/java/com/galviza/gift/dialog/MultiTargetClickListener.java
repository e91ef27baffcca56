/*
 * Click listener shared across gift, mall, login, wallet, message and user screens; kind picks
 * both the target's class and the action. Kinds 2, 11, 12 and any kind above 13 pass a
 * target-bound action to runThrottled with 500L. Kind 5 reports and starts a mall purchase, and
 * kind 13 builds a user route from a list item.
 */
package com.galviza.gift.dialog;

import router.RouteNavigator;
import android.view.View;

import com.galviza.audiolive.common.data.IntimacyListRp;
import com.galviza.audiolive.common.data.MallDetails;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.audiolive.dialog.NewTagUserGuideDialog;
import com.galviza.func.lantaren.ui.room.fragment.FragmentInvokeAction;
import com.galviza.gift.adapter.HeadlineGiftRankListTopViewHolder;
import com.galviza.gift.widght.LuckyGiftBannerV2View;
import com.galviza.login.act.ChangePasswordActivity;
import com.galviza.mall.MallActivity;
import com.galviza.mall.fragment.PurchaseDialogFragment;
import com.galviza.message.chat.ChatFragment;
import com.galviza.message.dialog.ConversationSizerDialogFragment;
import com.galviza.message.viewholder.FamilyViewHolder;
import com.galviza.wallet.act.WalletActionCallback;
import com.galviza.wallet.fragment.DeferredResultProvider;
import com.galviza.wallet.fragment.FirstRechargeFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.RecordListFragment;
import com.galviza.wallet.fragment.WalletLazyProvider;

// Click listener shared by several screens, dispatching on kind
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The target's type differs per kind; a mismatched pair fails only at click time with
     * ClassCastException.
     */
    public final Object target;

    public MultiTargetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kinds 0, 1, 3, 4 and 6 to 10 only pass the target and the clicked view to a
                // static handler on the target's class.
                GiftListDialogFragment.onFirstRechargeClick((GiftListDialogFragment) target, view);
                break;
            case 1:
                HeadlineGiftRankDialogActivity.onThisWeekClick((HeadlineGiftRankDialogActivity) target, view);
                break;
            case 2:
                final LuckyGiftBannerV2View v = (LuckyGiftBannerV2View) target;
                // The banner goes both to runThrottled and to the action, with 18 selecting the
                // action's branch.
                ViewExtensionsKt.runThrottled(v, 500L, new FragmentInvokeAction(v, 18));
                break;
            case 3:
                ChangePasswordActivity.onSubmitClick((ChangePasswordActivity) target, view);
                break;
            case 4:
                MallActivity.onBagClick((MallActivity) target, view);
                break;
            case 5:
                final PurchaseDialogFragment f = (PurchaseDialogFragment) target;
                MallDetails details = f.details;
                // With no details the report and purchase are skipped, but the dialog is still
                // dismissed below.
                if (details != null) {
                    final MallDetails d = details;
                    // The report goes out before the purchase starts, tagged with the purchase id
                    // and the fragment's referSource.
                    ReportBuilder builder = new ReportBuilder().eventName("purchase_dialog_purchase");
                    MallDetails mallDetails = f.details;
                    builder.itemId(mallDetails != null ?
                                    mallDetails.getPurchaseId() :
                                    null)
                            .refer(f.referSource).send();
                    f.viewModel.getValue().purchase(d);
                }
                // Runs on both paths; dismissAllowingStateLoss avoids an IllegalStateException
                // when the click lands after the state has been saved.
                f.dismissAllowingStateLoss();
                break;
            case 6:
                ChatFragment.onBackClicked((ChatFragment) target, view);
                break;
            case 7:
                FirstRechargeFragment.onRechargeClick((FirstRechargeFragment) target, view);
                break;
            case 8:
                GameCoinsFragment.showWalletTips((GameCoinsFragment) target, view);
                break;
            case 9:
                RecordListFragment.onMonthClick((RecordListFragment) target, view);
                break;
            case 10:
                NewTagUserGuideDialog.onJoinNowClick((NewTagUserGuideDialog) target, view);
                break;
            case 11:
                final ConversationSizerDialogFragment frag = (ConversationSizerDialogFragment) target;
                // The dialog fragment goes to runThrottled and to a WalletLazyProvider with kind
                // 4.
                ViewExtensionsKt.runThrottled(frag, 500L, new WalletLazyProvider(frag, 4));
                break;
            case 12:
                final FamilyViewHolder h = (FamilyViewHolder) target;
                final int t = FamilyViewHolder.VIEW_TYPE;
                ViewExtensionsKt.runThrottled(h, 500L,
                        new WalletActionCallback(h, 13));
                break;
            case 13:
                // Here the target is a data item, not a screen; its userId fills the route's
                // userId parameter.
                final IntimacyListRp.IntimacyItemRp item = (IntimacyListRp.IntimacyItemRp) target;
                // Open the user's profile page
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", item.userId)
                        .withString("refer", "mini_card").navigation(view != null ?
                                view.getContext() :
                                null);
                break;
            default:
                final HeadlineGiftRankListTopViewHolder h1 = (HeadlineGiftRankListTopViewHolder) target;
                final int t1 = HeadlineGiftRankListTopViewHolder.viewType;
                // Any kind above 13 lands here and binds a DeferredResultProvider with kind 9.
                ViewExtensionsKt.runThrottled(h1, 500L,
                        new DeferredResultProvider(h1, 9));
                break;
        }
    }
}
