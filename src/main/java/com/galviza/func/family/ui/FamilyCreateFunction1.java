/*
 * One-argument callback bound to a FamilyCreateFragment. Kind 0 delivers each
 * FamilyCreateStateEvent to the fragment, and any other kind delivers a CreateParam. The caller
 * must pass an argument of the type the kind expects.
 */
package com.galviza.func.family.ui;

import kotlin.Unit;
import family.model.CreateParam;
import family.model.FamilyCreateStateEvent;

import kotlin.jvm.functions.Function1;

public final class FamilyCreateFunction1 implements Function1 {
    public final int kind;
    public final FamilyCreateFragment fragment;

    public FamilyCreateFunction1(FamilyCreateFragment familyCreateFragment, int kind) {
        this.kind = kind;
        this.fragment = familyCreateFragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch returns Unit.INSTANCE after calling the fragment's static handler, so the
        // result of invoke carries nothing.
        switch (this.kind) {
            case 0:
                FamilyCreateFragment.onStateEvent(this.fragment, (FamilyCreateStateEvent)obj);
                return Unit.INSTANCE;
            // A value that is not a CreateParam fails here with a ClassCastException before the
            // handler runs.
            default:
                FamilyCreateFragment.onCreateParam(this.fragment, (CreateParam)obj);
                return Unit.INSTANCE;
        }
    }
}
