/*
 * A click listener whose boolean is fixed at construction. Each click calls the static
 * onMuteToggle with that flag, the stored fragment and the clicked view, so separate instances are
 * needed for true and false.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardToggleClickListener implements View.OnClickListener {

    public final boolean enabled;

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public MiniUserCardToggleClickListener(MiniUserCardBottomSheetDialogFragment fragment, boolean enabled) {
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiniUserCardBottomSheetDialogFragment.onMuteToggle(this.enabled, this.fragment, view);
    }
}
