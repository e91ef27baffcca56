/*
 * Listens for focus changes on a view of the family-create screen and forwards each change, with
 * the captured binding and fragment, to FamilyCreateFragment.onFocusChanged.
 */
package com.galviza.func.family.ui;

import android.view.View;

import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;

public final class FamilyCreateFocusListener implements View.OnFocusChangeListener {
    public final FragmentFamilyCreateBinding binding;
    public final FamilyCreateFragment fragment;

    public FamilyCreateFocusListener(FamilyCreateFragment familyCreateFragment, FragmentFamilyCreateBinding fragmentFamilyCreateBinding) {
        this.binding = fragmentFamilyCreateBinding;
        this.fragment = familyCreateFragment;
    }

    @Override  // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The binding comes first in this call even though the constructor receives the fragment
        // first.
        FamilyCreateFragment.onFocusChanged(this.binding, this.fragment, view, hasFocus);
    }
}
