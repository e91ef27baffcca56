package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

/**
 * Error state for dark pages, inflated from loadsir_error_dark. Its retry button reloads like a tap
 * on the page itself.
 */
public class ErrorDarkCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error_dark;
    }

    @Override
    public void onAttach(Context context, final View view) {
        super.onAttach(context, view);
        View retry = view.findViewById(R.id.retry);
        if (retry != null) {
            // The button takes the tap away from the page, so it hands it on to the page's reload.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.performClick();
                }
            });
        }
    }
}
