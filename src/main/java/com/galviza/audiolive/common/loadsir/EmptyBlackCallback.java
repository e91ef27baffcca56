package com.galviza.audiolive.common.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * Empty state on a black background, inflated from loadsir_black_empty.
 */
public class EmptyBlackCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_black_empty;
    }
}
