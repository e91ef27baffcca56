/*
 * Supplies the LoadSir empty-state page for invite lists: onCreateView gives its layout, and the
 * two static helpers change that page's tv_tips label through the LoadService showing it, each by
 * registering a Transport that runs against the callback's view.
 */
package com.galviza.func.lantaren.ui.invite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.soldaren.melnorix.R;

public class InviteEmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_invite;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    /**
     * The Transport captures text, and its order method looks up tv_tips, so the layout must
     * contain that id.
     */
    public static void setText(LoadService service, CharSequence text) {
        service.setCallBack(InviteEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvTips = view.findViewById(R.id.tv_tips);
                tvTips.setText(text);
            }
        });
    }

    /**
     * Same pattern as setText; color is a packed ARGB int, not a resource id.
     */
    public static void setTextColor(LoadService service, @ColorInt int color) {
        service.setCallBack(InviteEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvTips = view.findViewById(R.id.tv_tips);
                tvTips.setTextColor(color);
            }
        });
    }
}
