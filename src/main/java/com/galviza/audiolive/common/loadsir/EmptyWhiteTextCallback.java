package com.galviza.audiolive.common.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * Empty state with white tips text, inflated from loadsir_empty_white_text.
 */
public class EmptyWhiteTextCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_white_text;
    }
}
