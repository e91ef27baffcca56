/*
 * A click listener that holds one FamilyInfo3 and passes it with the clicked view to
 * MeDoorListFragment.onFamilyClick when the constructor's int is 0. For any other value it passes
 * them to FamilyRankFragment.onTop3ItemClick.
 */
package com.melnorix.user.ui;

import android.view.View;

import com.galviza.func.family.rank.FamilyRankFragment;

import app.data.model.FamilyInfo3;

public final class FamilyRankClickHandler implements View.OnClickListener { public final int switching_field; public final FamilyInfo3 f$0;

    public FamilyRankClickHandler(FamilyInfo3 familyInfo3, int i) {
        this.switching_field = i;
        this.f$0 = familyInfo3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                MeDoorListFragment.onFamilyClick(this.f$0, view);
                return;
            default:
                FamilyRankFragment.onTop3ItemClick(this.f$0, view);
                return;
        }
    }
}
