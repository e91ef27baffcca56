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

    /** The send mode the user tapped in the panel's mode popup (1 mic, 2 room, 3 choose, 4 choose in group, 5 group). */
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onItemClick;

    /** The send mode callback under the name the click dispatchers read. */
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getCallback() {
        return onItemClick;
    }
}
