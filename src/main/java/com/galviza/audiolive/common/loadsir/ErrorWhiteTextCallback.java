package com.galviza.audiolive.common.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * Error state with white tips text; tapping it reloads the page, inflated from loadsir_error_white_text.
 */
public class ErrorWhiteTextCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error_white_text;
    }
}
