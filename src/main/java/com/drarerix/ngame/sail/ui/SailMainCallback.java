/*
 * Kotlin one-argument callback bound to a SailMainFragment that routes a model either to the
 * main-model handler or to the dialog-model handler. It returns whatever that handler returns.
 */
package com.drarerix.ngame.sail.ui;

import com.drarerix.ngame.sail.ui.model.SailDialogModel;
import com.drarerix.ngame.sail.ui.model.SailMainModel;

import kotlin.jvm.functions.Function1;

public final class SailMainCallback implements Function1 {
    public final int kind;
    public final SailMainFragment owner;

    public SailMainCallback(SailMainFragment sailMainFragment, int i) {
        this.kind = i;
        this.owner = sailMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a SailMainModel. Every other kind expects a SailDialogModel, and a
        // mismatched argument makes the cast throw.
        switch (this.kind) {
            case 0 /*0*/:
                return SailMainFragment.handleMainModel(this.owner, (SailMainModel) obj);
            default:
                return SailMainFragment.handleDialogModel(this.owner, (SailDialogModel) obj);
        }
    }
}
