/*
 * Forwards a click on a list row to an ItemClickListener through ViewExtensionsKt.runThrottled,
 * which receives the view holder. The row's position, item and holder reach RootClickCallback only
 * when the throttle lets the click through.
 */
package com.galviza.func.actcenter.ui;

import android.view.View;

import com.galviza.audiolive.common.data.TTActBean;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;

import ui.callback.ItemClickListener;

public final class ThrottledClickListener implements View.OnClickListener {
    public final TTActivityDelegate.TTActivityItemViewHolder holder;
    public final ItemClickListener listener;
    /**
     * Captured when the listener is created and never read back from the holder, so the callback
     * gets the position as it was at binding time.
     */
    public final int position;
    public final TTActBean item;

    public ThrottledClickListener(int position, TTActBean item, TTActivityDelegate.TTActivityItemViewHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Ignores repeated clicks within 500 ms
        ViewExtensionsKt.runThrottled(this.holder, 500L, new RootClickCallback(this.position, this.item, this.holder, this.listener));
    }
}
