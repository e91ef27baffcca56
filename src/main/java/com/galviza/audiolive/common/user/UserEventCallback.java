/*
 * Callback that casts its arguments to an integer and a string, uses neither, and returns Unit.
 */
package com.galviza.audiolive.common.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserEventCallback implements Function2 {
    @Override
    public final Object invoke(Object code, Object message) {
        ((Integer) code).intValue();
        String text = (String) message;
        return Unit.INSTANCE;
    }
}
