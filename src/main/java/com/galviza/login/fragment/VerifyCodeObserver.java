package com.galviza.login.fragment;

import androidx.lifecycle.Observer;

/**
 * Forwards Boolean updates to VerifyCodeFragment: caseId 0 goes to the loading-visibility handler,
 * and any other value goes to the button-loading handler.
 */
public final class VerifyCodeObserver implements Observer {
    public final int caseId;
    public final VerifyCodeFragment fragment;

    public VerifyCodeObserver(VerifyCodeFragment verifyCodeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = verifyCodeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A posted value that is not a Boolean fails the cast, while null passes through it (case 0
        // then throws when unboxing it).
        switch (this.caseId) {
            case 0:
                this.fragment.onLoadingVisibilityChanged((Boolean) obj);
                return;
            default:
                VerifyCodeFragment.onButtonLoadingChanged(this.fragment, (Boolean) obj);
                return;
        }
    }
}
