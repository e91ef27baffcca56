/*
 * Adapts a Kotlin one-argument function to ActionConsumer; the tag chooses between invoking it
 * directly and routing the value through GiftListDialogFragment.dispatchTopEvent.
 */
package com.galviza.gift.dialog;

import com.galviza.func.match.chat.CallbackDispatcher;
import com.galviza.gift.api.GiftTabList;

import functions.ActionConsumer;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GiftDialogUserConsumer implements ActionConsumer {
    public final int type;
    public final Function1 function;

    public GiftDialogUserConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // consumer.ActionConsumer
    public final void accept(Object p0) {
        switch (this.type) {
            case 0:
                Function1 function1 = this.function;
                // touches GiftDialogViewModel's static tab cache
                HashMap<String, List<GiftTabList>> tabCache = GiftDialogViewModel.tabCache;
                function1.invoke(p0);
                return;
            // Any tag other than 0 lands here, and the stored function must then be a
            // CallbackDispatcher or the cast throws ClassCastException.
            default:
                GiftListDialogFragment.dispatchTopEvent((CallbackDispatcher) this.function, p0);
                return;
        }
    }
}
