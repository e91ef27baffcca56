package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * Loading state with the blue progress indicator, inflated from loadsir_blue_loading.
 */
public class BlueLoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.loadsir_blue_loading;
    }

    /**
     * Returning true consumes the tap, so tapping the loading view never triggers a reload.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
