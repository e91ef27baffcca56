/*
 * Listens for checked-state changes on a compound button of the family-create screen and passes
 * each change to a static handler on FamilyCreateFragment, along with the binding and fragment
 * captured at construction.
 */
package com.galviza.func.family.ui;

import android.widget.CompoundButton;

import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;

public final class FamilyCreateCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentFamilyCreateBinding binding;
    public final FamilyCreateFragment fragment;

    public FamilyCreateCheckListener(FamilyCreateFragment familyCreateFragment, FragmentFamilyCreateBinding fragmentFamilyCreateBinding) {
        this.binding = fragmentFamilyCreateBinding;
        this.fragment = familyCreateFragment;
    }

    @Override  // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The static handler takes the binding before the fragment, which is the reverse of this
        // constructor's order. The button and the new state are passed through unchanged.
        FamilyCreateFragment.onCheckedChanged(this.binding, this.fragment, compoundButton, isChecked);
    }
}
