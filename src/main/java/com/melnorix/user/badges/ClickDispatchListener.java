package com.melnorix.user.badges;

import android.view.View;

import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment;
import com.melnorix.user.ui.UserCenterActionFunction;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.UserGenderSelectorDialog;
import com.melnorix.user.ui.VisitorsFragment;
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment;
import com.melnorix.user.ui.setting.MatchSwitchActivity;
import com.galviza.audiolive.common.databinding.DialogTaskNotifyBoyBinding;
import com.galviza.audiolive.common.dialog.TaskNotifyDialog;
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment;

import java.util.ArrayList;

/** Routes a click to the handler selected by {@link #caseIndex}. */
public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Each branch casts receiver to a type fixed by caseIndex, so the pair must be built to match.
     * A mismatch is not caught here and throws ClassCastException only when the click happens.
     */
    public final int caseIndex;
    public final Object receiver;

    /**
     * Neither argument is checked, so a wrong receiver or index shows up only on the first click.
     */
    public ClickDispatchListener(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View v) {
        // Any index outside 0 to 28, negatives included, falls through to the TotalRankFragment
        // branch.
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
                throw new IllegalStateException("no caller creates case 3"); // no caller creates case 3
            // The clicked view is ignored here; only the fixed argument 3 is passed.
            case 4:
                ((UserCenterActionFunction) receiver).invoke(3);
                break;
            case 5:
                CpConfidantInviteBaseDialogFragment.onViewClicked((CpConfidantInviteBaseDialogFragment) receiver, v);
                break;
            case 6:
                throw new IllegalStateException("no caller creates case 6"); // no caller creates case 6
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
                throw new IllegalStateException("no caller creates case 10");
            // 0 is View.VISIBLE; the clicked view is not used.
            case 11:
                throw new IllegalStateException("no caller creates case 11");
            case 12:
                SmallCoinGroupSendFragment.onViewClicked((SmallCoinGroupSendFragment) receiver, v);
                break;
            case 13:
                MatchSwitchActivity.onViewClicked((MatchSwitchActivity) receiver, v);
                break;
            case 14:
                throw new IllegalStateException("no caller creates case 14"); // no caller creates case 14
            case 15:
                throw new IllegalStateException("no caller creates case 15"); // no caller creates case 15
            case 16:
                throw new IllegalStateException("no caller creates case 16"); // no caller creates case 16
            case 17:
                throw new IllegalStateException("no caller creates case 17"); // no caller creates case 17
            case 18:
                throw new IllegalStateException("no caller creates case 18"); // no caller creates case 18
            case 19:
                throw new IllegalStateException("no caller creates case 19"); // no caller creates case 19
            case 20:
                // Here receiver must be the DialogCmpGoogleBinding itself, not the dialog.
                throw new IllegalStateException("no caller creates case 20"); // no caller creates case 20
            case 21:
                throw new IllegalStateException("no caller creates case 21"); // no caller creates case 21
            case 22:
                throw new IllegalStateException("no caller creates case 22"); // no caller creates case 22
            case 23:
                throw new IllegalStateException("no caller creates case 23"); // no caller creates case 23
            case 24:
                // The handler takes no view, so every view sharing this listener triggers the same
                // invite.
                throw new IllegalStateException("no caller creates case 24"); // no caller creates case 24
            case 25:
                // As in case 20, receiver must be the binding, not the dialog.
                TaskNotifyDialog.onViewClicked((DialogTaskNotifyBoyBinding) receiver, v);
                break;
            // dismissAllowingStateLoss still dismisses after the host has saved its state, where
            // dismiss() would throw.
            case 26:
                ((UserProfileBottomMenuFragment) receiver).dismissAllowingStateLoss();
                break;
            case 27:
                throw new IllegalStateException("no caller creates case 27"); // no caller creates case 27
            case 28:
                throw new IllegalStateException("no caller creates case 28"); // no caller creates case 28
            default:
                throw new IllegalStateException("no caller creates this case"); // no caller creates this case
        }
    }
}
