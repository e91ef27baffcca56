/*
 * Zero-argument callback with two branches, each holding two captured objects. The two branches
 * expect those objects in opposite roles, so the kind chosen at construction decides how first and
 * second are cast.
 */
package com.galviza.func.family.ui;

import kotlin.Unit;
import com.galviza.audiolive.common.data.MallDetails;
import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;
import com.galviza.mall.fragment.MallSubFragment;

import kotlin.jvm.functions.Function0;

public final class FamilyCreateArgSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FamilyCreateArgSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return Unit.INSTANCE, so the value of invoke carries no information.
        switch (this.kind) {
            case 0:
                // For kind 0, first must be the fragment and second its binding.
                FamilyCreateFragment.runWithBinding((FamilyCreateFragment) this.first, (FragmentFamilyCreateBinding) this.second);
                return Unit.INSTANCE;
            // Any kind other than 0 reverses the roles: first is the MallDetails and second is the
            // MallSubFragment.
            default:
                // The mall's throttled preview: shows the item's preview dialog.
                ((MallSubFragment) this.second).showPreview((MallDetails) this.first);
                return Unit.INSTANCE;
        }
    }
}
