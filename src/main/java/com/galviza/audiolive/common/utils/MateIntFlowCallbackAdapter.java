/*
 * Collects a flow of numbers and passes each value to a MateVoiceIndexFunction after converting it
 * to an int.
 */
package com.galviza.audiolive.common.utils;

import com.melnorix.user.ui.mate.MateVoiceIndexFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MateIntFlowCallbackAdapter<T> implements FlowCollector<Object> {

    public final MateVoiceIndexFunction callback;

    public MateIntFlowCallbackAdapter(MateVoiceIndexFunction callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public Object emit(Object value, @NotNull Continuation<? super Unit> $completion) {
        // intValue truncates, so 2.7 arrives as 2. A value that is not a Number throws
        // ClassCastException. Returning Unit means emit never suspends.
        callback.invoke(Integer.valueOf(((Number) value).intValue()));
        return Unit.INSTANCE;
    }
}
