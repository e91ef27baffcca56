/*
 * Routes a click to one of many unrelated screens through a single OnClickListener: kind picks the
 * branch and target holds the object that branch acts on. Each branch casts target to the type it
 * expects, so a kind paired with a target of another type throws ClassCastException at click time.
 * Several branches pass the target and clicked view to that type's static handleClick. Others
 * dismiss a dialog, toggle a sliding panel or forward to a tab-layout listener, and any unlisted
 * kind falls to the family-search branch.
 */
package com.galviza.message.fragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.task.TaskDialogActivity;
import com.galviza.audiolive.common.widget.pannel.SlidingUpPanelLayout;
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.func.family.invite.FamilySearchContactsFragment;
import com.galviza.func.family.widget.FamilyMemberCustomTabLayout;
import com.galviza.func.gonghui.ui.dialog.DoubleMonDialogFragment;
import com.galviza.func.lantaren.honordialog.HonorActivityDialog;
import com.galviza.wallet.adapter.PayConfirmListItemAdapter;
import com.galviza.wallet.fragment.FirstRechargeFragment;
import com.galviza.wallet.fragment.PayConfirmThirdDialogFragment;
import com.galviza.wallet.fragment.RechargeBackDialogFragment;
import com.galviza.wallet.fragment.VipFragment;

import app.util2.SpKv;

public final class FragmentClickListener implements View.OnClickListener {
  /**
   * Read on every click but fixed at construction, so one instance always takes the same branch.
   */
  public final int kind;
  public final Object target;

  public FragmentClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Object obj = this.target;
    switch (kind) {
      case 0:
        GenderFilterBottomSheetDialog.handleClick((GenderFilterBottomSheetDialog) obj, view);
        return;
      case 1:
        // No caller creates this case (FragmentClickListener is built with kinds 7 and 13).
        throw new IllegalStateException("no caller creates case 1");
      case 2:
        FirstRechargeFragment.handleClick((FirstRechargeFragment) obj, view);
        return;
      case 3:
        {
          PayConfirmThirdDialogFragment fragment = (PayConfirmThirdDialogFragment) obj;
          // The flag and the report come before dismissal, so both are in place when the dialog
          // goes away.
          fragment.confirmClicked = true;
          fragment.reportEvent("google_recharge_dialog_three_click_yes");
          UserInfo info = UserInfoService.INSTANCE.getUserInfo();
          String userId = info != null ? info.getUserId() : null;
          // With no user, or no user ID, the prefs owner falls back to "", so getInstance never
          // receives null.
          String prefsOwner = userId != null ? userId : "";
          // Example: user ID "42" gives the store "42USER_INFO_SP", and no signed-in user gives
          // plain "USER_INFO_SP". The pay_confirm_dialog_step entry is written with 0 in that
          // store.
          SpKv.getInstance(prefsOwner + "USER_INFO_SP")
              .putInt(0, "pay_confirm_dialog_step", false);
          fragment.dismissAllowingStateLoss();
          return;
        }
      case 4:
        ((RechargeBackDialogFragment) obj).dismissAllowingStateLoss();
        return;
      case 5:
        VipFragment.handleClick((VipFragment) obj, view);
        return;
      case 6:
        {
          SlidingUpPanelLayout layout = (SlidingUpPanelLayout) obj;
          SlidingUpPanelLayout.PanelState defaultState = SlidingUpPanelLayout.DEFAULT_PANEL_STATE;
          // A disabled panel, or one that cannot slide, ignores the click. Example: a collapsed
          // panel with anchorPoint 0.5 goes to ANCHORED; with anchorPoint 1.0 it goes straight to
          // EXPANDED.
          if (layout.isEnabled() && layout.canSlide()) {
            // Expanded or anchored panels collapse; otherwise open to the anchor point if one is set.
            SlidingUpPanelLayout.PanelState current = layout.slideState;
            SlidingUpPanelLayout.PanelState next;
            if (current == SlidingUpPanelLayout.PanelState.EXPANDED
                || current == SlidingUpPanelLayout.PanelState.ANCHORED) {
              next = SlidingUpPanelLayout.PanelState.COLLAPSED;
            } else if (layout.anchorPoint < 1.0F) {
              next = SlidingUpPanelLayout.PanelState.ANCHORED;
            } else {
              next = SlidingUpPanelLayout.PanelState.EXPANDED;
            }
            layout.setPanelState(next);
          }
          return;
        }
      case 7:
        {
          FamilyMemberCustomTabLayout.OnQuesClickListener tabListener =
              ((FamilyMemberCustomTabLayout) obj).quesClickListener;
          // A tab layout with no listener set ignores the click instead of throwing.
          if (tabListener != null) {
            // The listener MemberAllFragment set on its tab layout.
            tabListener.onQuesClick();
          }
          return;
        }
      case 8:
        PayConfirmListItemAdapter.ViewHolder viewHolder = (PayConfirmListItemAdapter.ViewHolder) obj;
        int i = PayConfirmListItemAdapter.ViewHolder.VIEW_TYPE;
        String item = (String) viewHolder.item;
        return;
      case 9:
        DoubleMonDialogFragment.handleClick((DoubleMonDialogFragment) obj, view);
        return;
      case 10:
        TaskDialogActivity.handleClick((TaskDialogActivity) obj, view);
        return;
      case 11:
        {
          DialogFragment fragment = (VersionUpdateDialogFragment) obj;
          // Skipping an update is reported as its own event before dismissal. This branch calls
          // dismiss rather than the state-loss-allowing variant the other dialog branches use.
          new ReportBuilder().eventName("version_update_skip").send();
          fragment.dismiss();
          return;
        }
      case 12:
        {
          HonorActivityDialog dialog = (HonorActivityDialog) obj;
          // closeAction is set first, so it already reads "close" by the time the dialog is
          // dismissed.
          dialog.closeAction = "close";
          dialog.dismissAllowingStateLoss();
          return;
        }
      default:
        // Catches kind 13 and every other kind not listed above, so any unexpected kind is cast to
        // FamilySearchContactsFragment.
        FamilySearchContactsFragment.handleClick((FamilySearchContactsFragment) obj, view);
        return;
    }
  }
}
