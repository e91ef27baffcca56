/*
 * Zero-argument supplier bound to a FamilyCreateFragment. Kind 0 returns provideValue and any
 * other kind returns provideAlternateValue, each computed again on every call.
 */
package com.galviza.func.family.ui;

import kotlin.jvm.functions.Function0;

public final class FamilyCreateSupplier implements Function0 {
    public final int kind;
    public final FamilyCreateFragment fragment;

    public FamilyCreateSupplier(FamilyCreateFragment familyCreateFragment, int kind) {
        this.kind = kind;
        this.fragment = familyCreateFragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No result is cached, so every invoke asks the fragment again.
        switch (this.kind) {
            case 0:
                return FamilyCreateFragment.provideValue(this.fragment);
            default:
                return FamilyCreateFragment.provideAlternateValue(this.fragment);
        }
    }
}
