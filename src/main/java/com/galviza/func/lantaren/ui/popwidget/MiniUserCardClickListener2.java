/*
 * Forwards a view click, with the fragment captured at construction, to onOwnerUnAdminClick when
 * type is 0 and to onUnAdminClick for any other type.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardClickListener2 implements View.OnClickListener {
    /**
     * Not validated, so any value other than 0 selects onUnAdminClick.
     */
    public final int type;
    public final MiniUserCardBottomSheetDialogFragment fragment;

    public MiniUserCardClickListener2(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int i) {
        this.type = i;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onOwnerUnAdminClick(this.fragment, view);
                return;
            default:
                MiniUserCardBottomSheetDialogFragment.onUnAdminClick(this.fragment, view);
                return;
        }
    }
}
