/*
 * Adapts a one-argument Kotlin callback to two CreateEventActivity handlers. Mode 0 passes a
 * Boolean to updateSubmitEnabled, any other mode passes a String to showStartTimeText, and that
 * handler's result is returned.
 */
package com.galviza.func.actcenter.ui;

import kotlin.jvm.functions.Function1;

public final class CreateEventCallback implements Function1 {
    public final int mode;
    public final CreateEventActivity activity;

    public CreateEventCallback(CreateEventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                return CreateEventActivity.updateSubmitEnabled(activity, (Boolean) p1);
            default:
                return CreateEventActivity.showStartTimeText(activity, (String) p1);
        }
    }
}
