/*
 * Handles clicks for four fragments, chosen by kind. Kind 0 dismisses an
 * AristocracyCoinDialogFragment. Kinds 1 and 2 forward the clicked view to DiamondsFragment and
 * FirstRechargeFragment. Kind 3 runs NewPackageFragment's callback. Any other kind throws
 * IllegalStateException on click.
 */
package com.galviza.wallet.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ((AristocracyCoinDialogFragment) fragment).dismissAllowingStateLoss();
                return;
            case 1:
                DiamondsFragment.onViewClick((DiamondsFragment) fragment, view);
                return;
            case 2:
                FirstRechargeFragment.onContentClick((FirstRechargeFragment) fragment, view);
                return;
            case 3:
                Function0<Unit> function0 = ((NewPackageFragment) fragment).getCallback();
                // The callback is optional; with none set, the click is ignored.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // no caller creates any other case (the only caller, NewPackageFragment, passes 3)
            default:
                throw new IllegalStateException("no caller creates case " + i);
        }
    }
}
