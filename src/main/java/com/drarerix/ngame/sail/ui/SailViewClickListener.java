package com.drarerix.ngame.sail.ui;

import android.view.View;

import com.melnorix.user.sign.ResultDialogFragment;
import com.melnorix.user.ui.activity.GameCenterFragment;
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;

/**
 * Shared click listener where kind picks which screen's static handler gets the view. Any kind
 * above 10 goes to the default branch.
 */
public final class SailViewClickListener implements View.OnClickListener {
    public final int kind;

    public SailViewClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 /*0*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 0");
            case 1 /*1*/:
                ResultDialogFragment.handleViewClick(view);
                return;
            case 2 /*2*/:
                GameCenterFragment.handleViewClick(view);
                return;
            case 3 /*3*/:
                HomePageMeV2BottomFragment.handleViewClick(view);
                return;
            // Kinds 4 and 5 do nothing on click beyond forcing class initialization, and the view
            // is ignored.
            case 4 /*4*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 4");
            case 5 /*5*/:
                // only reads the static field, which makes sure the class is initialized
                int i2 = UserLinkInfoViewHolder.initFlag;
                return;
            case 6 /*6*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 6");
            case 7 /*7*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 7");
            case 8 /*8*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 8");
            case 9 /*9*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 9");
            case 10 /*10*/:
                // No caller creates this case (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case 10");
            // Kind 11 and every unmatched value land here, so a wrong kind silently routes clicks
            // to EnterNumFragment.
            default:
                // No caller creates these kinds (SailViewClickListener is built with kind 5 only).
                throw new IllegalStateException("no caller creates case " + this.kind);
        }
    }
}
