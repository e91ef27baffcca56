package com.galviza.audiolive.common.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * Error state; tapping it reloads the page, inflated from loadsir_error.
 */
public class ErrorCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error;
    }
}
