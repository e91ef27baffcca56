/*
 * Routes one of two kinds of observed values to the join-family fragment. The type fixed at
 * construction decides which static handler receives the value.
 */
package com.galviza.func.family.join;

import family.model.JoinFamilyResult;
import app.data.model.FamilyInfo;
import kotlin.jvm.functions.Function1;

public final class JoinFamilyResultHandler implements Function1 {
    public final int type;
    public final JoinFamilyAllFragment fragment;

    public JoinFamilyResultHandler(JoinFamilyAllFragment joinFamilyAllFragment, int i) {
        this.type = i;
        this.fragment = joinFamilyAllFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 expects a JoinFamilyResult, and every other type treats the input as FamilyInfo,
        // so a mismatched pairing fails at the cast.
        switch (this.type) {
            case 0:
                return JoinFamilyAllFragment.onFamilyEvent(this.fragment, (JoinFamilyResult) obj);
            default:
                return JoinFamilyAllFragment.onFamilyInfoChanged(this.fragment, (FamilyInfo) obj);
        }
    }
}
