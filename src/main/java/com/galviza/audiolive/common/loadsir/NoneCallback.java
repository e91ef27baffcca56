/*
 * Blank LoadSir state inflated from loadsir_none, with an optional background applied once its
 * view is built.
 */
package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

public class NoneCallback extends Callback{
    int bgColor;

    public NoneCallback(int bgColor) {
        super();
        this.bgColor = bgColor;
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_none;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // bgColor is passed on as a resource id. Zero or a negative value keeps the layout's own
        // background.
        if (bgColor > 0) {
            view.setBackgroundResource(bgColor);
        }
    }
}
