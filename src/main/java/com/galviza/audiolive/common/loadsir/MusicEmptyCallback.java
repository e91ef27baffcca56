/*
 * LoadSir empty state for music, inflated from loadsir_music_empty. Its static helpers push a
 * Transport through a LoadService so that the tips text or its colour is set on this callback's
 * view.
 */
package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.soldaren.melnorix.R;

public class MusicEmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_music_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    /**
     * Neither helper checks loadService for null, and both expect the layout to hold a TextView
     * with id tv_tips.
     */
    public static void setText(final LoadService loadService, final CharSequence text) {
        loadService.setCallBack(MusicEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_tips)).setText(text);
            }
        });
    }

    /**
     * color is a resolved colour int, not a resource id.
     */
    public static void setTextColor(final LoadService loadService, @ColorInt final int color) {
        loadService.setCallBack(MusicEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_tips)).setTextColor(color);
            }
        });
    }
}
