/*
 * Click listener that routes a clicked view to one of several classes' static handleViewClick
 * methods, chosen by the kind given at construction. Kinds 4 and 5 only force class initialization
 * and make no handler call. The listener holds no reference to a fragment or view, so the same
 * instance can be attached to several views.
 */
package com.drarerix.ngame.sail.ui;

import android.view.View;

import com.melnorix.user.sign.ResultDialogFragment;
import com.melnorix.user.ui.activity.GameCenterFragment;
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment;
import com.melnorix.user.ui.me.TaskToastDialog;
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment;
import com.galviza.audiolive.common.dialog.TaskNotifyDialog;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.func.family.join.JoinFamilyAllFragment;
import com.galviza.login.fragment.EnterNumFragment;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;

public final class SailViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 map to specific handlers. Any other value, including a negative one, goes to
     * EnterNumFragment.
     */
    public final int kind;

    public SailViewClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 /*0*/:
                SailMainFragment.handleViewClick(view);
                return;
            case 1 /*1*/:
                ResultDialogFragment.handleViewClick(view);
                return;
            case 2 /*2*/:
                GameCenterFragment.handleViewClick(view);
                return;
            case 3 /*3*/:
                HomePageMeV2BottomFragment.handleViewClick(view);
                return;
            case 4 /*4*/:
                // only reads the static field, which makes sure the class is initialized
                int i = TaskToastDialog.initFlag;
                // Nothing else runs for this kind, so the click has no visible effect here.
                return;
            case 5 /*5*/:
                // only reads the static field, which makes sure the class is initialized
                int i2 = UserLinkInfoViewHolder.initFlag;
                // As with kind 4, the click ends after the static read.
                return;
            case 6 /*6*/:
                IMReplyDeepDialogFragment.handleViewClick(view);
                return;
            case 7 /*7*/:
                IMReplySpeedDialogFragment.handleViewClick(view);
                return;
            case 8 /*8*/:
                TaskNotifyDialog.handleViewClick(view);
                return;
            case 9 /*9*/:
                BackpackListFragment.handleViewClick(view);
                return;
            case 10 /*10*/:
                JoinFamilyAllFragment.handleViewClick(view);
                return;
            default:
                // Covers kind 11 and every value outside 0 to 10.
                EnterNumFragment.handleViewClick(view);
                return;
        }
    }
}
