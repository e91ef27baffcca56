/*
 * Adapts a Kotlin one-argument function to ActionConsumer, with the integer tag deciding how each
 * accepted value is delivered.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.api.GiftTabList;

import functions.ActionConsumer;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GiftDialogConsumer implements ActionConsumer {
    public final int type;
    public final Function1 function;

    public GiftDialogConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // consumer.ActionConsumer
    public final void accept(Object p0) {
        // Tag 0 passes the value straight to the stored function; any other tag casts the function
        // to GiftListEventCallback before GiftListDialogFragment.dispatchRxEvent receives it with
        // the value, so it must really be one.
        switch (this.type) {
            case 0:
                Function1 function1 = this.function;
                // touches GiftDialogViewModel's static tab cache
                HashMap<String, List<GiftTabList>> tabCache = GiftDialogViewModel.tabCache;
                function1.invoke(p0);
                return;
            default:
                GiftListDialogFragment.dispatchRxEvent((GiftListEventCallback) this.function, p0);
                return;
        }
    }
}
