package com.galviza.audiolive.common.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * State shown when the family has been disbanded; tapping it reloads the page, inflated from loadsir_family_disbanded.
 */
public class FamilyDisbandedCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_family_disbanded;
    }
}
