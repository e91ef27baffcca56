/*
 * Listens for checked-state changes on a toggle of the family-create screen and forwards each
 * change to FamilyCreateFragment.onToggleChanged, together with the captured binding and fragment.
 */
package com.galviza.func.family.ui;

import android.widget.CompoundButton;

import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;

public final class FamilyCreateToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentFamilyCreateBinding binding;
    public final FamilyCreateFragment fragment;

    public FamilyCreateToggleListener(FamilyCreateFragment familyCreateFragment, FragmentFamilyCreateBinding fragmentFamilyCreateBinding) {
        this.binding = fragmentFamilyCreateBinding;
        this.fragment = familyCreateFragment;
    }

    @Override  // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The binding is passed before the fragment, the reverse of the constructor's argument
        // order. The button and its new state go through as received.
        FamilyCreateFragment.onToggleChanged(this.binding, this.fragment, compoundButton, isChecked);
    }
}
