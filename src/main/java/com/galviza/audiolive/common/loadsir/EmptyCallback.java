package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.soldaren.melnorix.R;

/**
 * Default empty state, inflated from loadsir_empty (no-content image and tips text).
 */
public class EmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty;
    }

    /**
     * Sets the tips text. loadService must not be null and must have this callback registered.
     */
    public static void setText(final LoadService loadService, final CharSequence text) {
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tips = view.findViewById(R.id.tv_tips);
                if (tips != null) {
                    tips.setText(text);
                }
            }
        });
    }

    public static void setTextColor(final LoadService loadService, @ColorInt final int color) {
        loadService.setCallBack(EmptyCallback.class, new TipsTextColorTransport(color));
    }
}
