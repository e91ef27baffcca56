/*
 * LoadSir loading state, inflated from loadsir_loading.
 */
package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

public class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.loadsir_loading;
    }

    /**
     * Returning true consumes the reload click, so tapping the loading view starts no reload.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
