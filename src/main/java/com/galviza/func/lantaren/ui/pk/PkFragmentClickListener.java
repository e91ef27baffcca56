/*
 * One click listener class serves two buttons of CreatePkFragment: the selector fixed at
 * construction picks which static handler receives the fragment and the clicked view.
 */
package com.galviza.func.lantaren.ui.pk;

import android.view.View;

public final class PkFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final CreatePkFragment fragment;

    public PkFragmentClickListener(CreatePkFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                CreatePkFragment.onBlueMemberClick(this.fragment, view);
                return;
            // Every selector other than 0, negative ones included, falls through to the rule
            // handler.
            default:
                CreatePkFragment.onRuleClick(this.fragment, view);
                return;
        }
    }
}
