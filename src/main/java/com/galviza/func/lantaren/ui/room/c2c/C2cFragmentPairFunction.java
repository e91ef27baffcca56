/*
 * Function1 that casts its argument and passes it, with the held fragment, to a static
 * LantaRenC2cFragment method picked by type, returning that method's result.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class C2cFragmentPairFunction implements Function1 {
    public final int type;

    public C2cFragmentPairFunction(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 needs a kotlin Pair argument and any other type a Boolean, or the cast
                // throws.
                return LantaRenC2cFragment.onTranslationUpdate(this.fragment, (Pair) obj);
            default:
                return LantaRenC2cFragment.onSpeakerMuteChanged(this.fragment, (Boolean) obj);
        }
    }

    public final LantaRenC2cFragment fragment;
}
