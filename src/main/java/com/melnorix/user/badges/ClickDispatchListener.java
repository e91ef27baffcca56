/*
 * Turns one View.OnClickListener type into many per-screen click handlers: caseIndex, fixed at
 * construction, picks one of thirty branches (0 to 28 plus a default). Each branch casts receiver
 * to the type it expects, so a receiver of the wrong type fails with ClassCastException only when
 * the view is tapped. Most branches forward the receiver and the tapped view to a static
 * onViewClicked on the owning type. A few act inline: advancing a badge preview, throttling a game
 * task action, showing a hidden view, invoking an action function or dismissing a menu.
 */
package com.melnorix.user.badges;

import android.view.View;

import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment;
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment;
import com.melnorix.user.ui.UserCenterActionFunction;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.UserGenderSelectorDialog;
import com.melnorix.user.ui.VisitorsFragment;
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment;
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog;
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment;
import com.melnorix.user.ui.setting.MatchSwitchActivity;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog;
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.CorpusViewHolder;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment;
import com.galviza.audiolive.captcha.SecurityVerificationDialog;
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding;
import com.galviza.audiolive.common.databinding.DialogTaskNotifyBoyBinding;
import com.galviza.audiolive.common.dialog.CMPGoogleDialog;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment;
import com.galviza.audiolive.common.dialog.InviteMicDialog;
import com.galviza.audiolive.common.dialog.TaskNotifyDialog;
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment;
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.audiolive.fragment.RemoteNetCheckFragment;
import com.galviza.audiolive.fragment.TotalRankFragment;
import app.ui.dispatch2.ViewFactoryFunction;

import java.util.ArrayList;

/** Routes a click to the handler selected by {@link #caseIndex}. */
public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Values 0 to 28 map to explicit branches; any other value, including a negative one, falls to
     * the total-rank handler.
     */
    public final int caseIndex;
    /**
     * Target of the chosen branch; its runtime type must match the cast that branch uses, and for
     * two branches it is a view binding rather than a dialog.
     */
    public final Object receiver;

    /**
     * Argument order is (receiver, caseIndex), the reverse of the field order.
     */
    public ClickDispatchListener(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                MyTitleWearFragment.onViewClicked((MyTitleWearFragment) receiver, v);
                break;
            case 1:
                UserBadgesContainerFragment.onViewClicked((UserBadgesContainerFragment) receiver, v);
                break;
            case 2:
                UserBadgesHonorFragment.onViewClicked((UserBadgesHonorFragment) receiver, v);
                break;
            case 3:
                BadgeListPreviewDialogFragment fragment = (BadgeListPreviewDialogFragment) receiver;
                // Advances only while a next badge exists. With 3 badges and currentIndex 1, 2 < 3
                // moves to index 2 and rebinds; at index 2, 3 < 3 is false and the tap does
                // nothing. The lazily held list is read fresh on each tap.
                if (fragment.currentIndex + 1 < ((ArrayList) fragment.lazyBadges.getValue()).size()) {
                    fragment.currentIndex++;
                    fragment.bindBadgeDetail();
                }
                break;
            case 4:
                ((UserCenterActionFunction) receiver).invoke(3);
                break;
            case 5:
                CpConfidantInviteBaseDialogFragment.onViewClicked((CpConfidantInviteBaseDialogFragment) receiver, v);
                break;
            case 6:
                UserCenterFragment.onViewClicked((UserCenterFragment) receiver, v);
                break;
            case 7:
                UserCenterGiftFragment.onViewClicked((UserCenterGiftFragment) receiver, v);
                break;
            case 8:
                UserGenderSelectorDialog.onViewClicked((UserGenderSelectorDialog) receiver, v);
                break;
            case 9:
                VisitorsFragment.onViewClicked((VisitorsFragment) receiver, v);
                break;
            case 10:
                GameCenterTaskDialogFragment fragment2 = (GameCenterTaskDialogFragment) receiver;
                // The work is not run directly: a ViewFactoryFunction built from the fragment and
                // selector 14 is handed to runThrottled with a 500 ms interval.
                ViewExtensionsKt.runThrottled(fragment2, 500L, new ViewFactoryFunction(fragment2, 14));
                break;
            // The clicked view is not used.
            case 11:
                ((GameLuckyMoneyBoxDialog) receiver).getBinding().hiddenView.setVisibility(View.VISIBLE);
                break;
            case 12:
                SmallCoinGroupSendFragment.onViewClicked((SmallCoinGroupSendFragment) receiver, v);
                break;
            case 13:
                MatchSwitchActivity.onViewClicked((MatchSwitchActivity) receiver, v);
                break;
            case 14:
                CorpusEditVoiceBottomDialog.onViewClicked((CorpusEditVoiceBottomDialog) receiver, v);
                break;
            case 15:
                MessageChatTaskDialog.onViewClicked((MessageChatTaskDialog) receiver, v);
                break;
            case 16:
                IMReplyDeepDialogFragment.onViewClicked((IMReplyDeepDialogFragment) receiver, v);
                break;
            case 17:
                CorpusViewHolder.onViewClicked((CorpusViewHolder) receiver, v);
                break;
            case 18:
                ConversationMenuFragment.onViewClicked((ConversationMenuFragment) receiver, v);
                break;
            case 19:
                SecurityVerificationDialog.onViewClicked((SecurityVerificationDialog) receiver, v);
                break;
            case 20:
                // Here the receiver must be the dialog's DialogCmpGoogleBinding, not the dialog
                // itself, or the cast fails.
                CMPGoogleDialog.onViewClicked((DialogCmpGoogleBinding) receiver, v);
                break;
            case 21:
                ChatMiniUserCardBottomSheetDialogFragment.onViewClicked((ChatMiniUserCardBottomSheetDialogFragment) receiver, v);
                break;
            case 22:
                CommonDialog.onViewClicked((CommonDialog) receiver, v);
                break;
            case 23:
                GameLevelDialogFragment.onViewClicked((GameLevelDialogFragment) receiver, v);
                break;
            case 24:
                // Only the dialog is passed to its invite handler; the tapped view is dropped.
                InviteMicDialog.onInviteClick((InviteMicDialog) receiver);
                break;
            case 25:
                // Like case 20, this branch expects a binding object (DialogTaskNotifyBoyBinding)
                // as the receiver.
                TaskNotifyDialog.onViewClicked((DialogTaskNotifyBoyBinding) receiver, v);
                break;
            case 26:
                ((UserProfileBottomMenuFragment) receiver).dismissAllowingStateLoss();
                break;
            case 27:
                LuckyPacketSentFragment.onViewClicked((LuckyPacketSentFragment) receiver, v);
                break;
            case 28:
                RemoteNetCheckFragment.onViewClicked((RemoteNetCheckFragment) receiver, v);
                break;
            // Catches every index not listed above, so a mistyped index still lands here and casts
            // receiver to TotalRankFragment.
            default:
                TotalRankFragment.onViewClicked((TotalRankFragment) receiver, v);
                break;
        }
    }
}
