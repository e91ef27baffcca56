package com.galviza.func.family.ui;

import android.view.View;

import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;

/**
 * Kind 0 expects (binding, fragment); other kinds expect (n_2, PlatformViewCreationRequest). A
 * mismatched pair throws ClassCastException on the first focus change.
 */
public final class FamilyCreateFocusWrapper implements View.OnFocusChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public FamilyCreateFocusWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override  // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object firstArg = this.first;
        Object secondArg = this.second;
        switch (this.kind) {
            case 0:
                FamilyCreateFragment.onInputFocusChanged((FragmentFamilyCreateBinding) firstArg, (FamilyCreateFragment) secondArg, view, hasFocus);
                return;
            default:
                // No caller creates this case: it was Flutter's platform-view focus hook, merged
                // into this class; the app has no Flutter platform views.
                throw new IllegalStateException("no caller creates case " + this.kind);
        }
    }
}
