/*
 * LoadSir callback whose view comes from the empty-gift layout; attaching adds nothing beyond the
 * base Callback behaviour.
 */
package com.galviza.gift.dialog;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

public class EmptyGiftCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_gift;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }
}
