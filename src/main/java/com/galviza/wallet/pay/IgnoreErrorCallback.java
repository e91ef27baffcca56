package com.galviza.wallet.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that takes an error and always returns Unit, so it suits callers that must pass an
 * error handler.
 */
public final class IgnoreErrorCallback implements Function1 {

    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    // Accepts the error and does nothing with it.
    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
