/*
 * Stateless Kotlin one-argument function that casts its argument to Throwable and returns the
 * result of LantaRenActivity.handleRxError47 for it.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function1;

public final class ThrowableHandlerFunction implements Function1 {
    public ThrowableHandlerFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LantaRenActivity.handleRxError47((Throwable) obj);
    }
}
