package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.soldaren.melnorix.R;

/**
 * Empty state with black tips text, inflated from loadsir_empty_black_text.
 */
public class EmptyBlackTextCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_black_text;
    }

    /**
     * Sets the tips text of this state. loadService must not be null and must have this callback
     * registered; the layout holds a TextView with id tv_tips.
     */
    public static void setText(final LoadService loadService, final CharSequence text) {
        loadService.setCallBack(EmptyBlackTextCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tips = view.findViewById(R.id.tv_tips);
                if (tips != null) {
                    tips.setText(text);
                }
            }
        });
    }
}
