package com.galviza.gift.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.galviza.audiolive.common.fragment.ActionFunction;

public final class GiftPopupWindow extends PopupWindow {
    public GiftPopupWindow(
            View view,
            int width,
            int height,
            boolean visible
    ) {
        // The last argument is PopupWindow's focusable flag, passed through under the name
        // visible.
        super(view, width, height, visible);
    }

    /**
     * Set by callers after construction; this class never reads it.
     */
    public ActionFunction host;
}
