package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.soldaren.melnorix.R;

/**
 * Empty state like {@link EmptyCallback} that covers the page with an opaque white background,
 * so the list behind it does not show through.
 */
public class EmptyCallbackBackground extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        view.setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * Sets the tips text. loadService must not be null and must have this callback registered.
     */
    public static void setText(final LoadService loadService, final CharSequence text) {
        loadService.setCallBack(EmptyCallbackBackground.class, new Transport() {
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
