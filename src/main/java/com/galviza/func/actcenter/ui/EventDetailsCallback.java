/*
 * Adapts a one-argument Kotlin callback carrying a Boolean to EventDetailsActivity. Mode 0
 * forwards it to onLoadMoreChanged, any other mode forwards it to onDeleteResult, and the
 * handler's result is returned as is.
 */
package com.galviza.func.actcenter.ui;

import kotlin.jvm.functions.Function1;

public final class EventDetailsCallback implements Function1 {
    public final int mode;
    public final EventDetailsActivity activity;

    public EventDetailsCallback(EventDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                return EventDetailsActivity.onLoadMoreChanged(this.activity, (Boolean) p1);
            default:
                return EventDetailsActivity.onDeleteResult(this.activity, (Boolean) p1);
        }
    }
}
