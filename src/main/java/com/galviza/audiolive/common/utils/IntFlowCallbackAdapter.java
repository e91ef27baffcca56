/*
 * Collects a flow of numbers and hands each value to a DownTimeTickCallback as an int.
 */
package com.galviza.audiolive.common.utils;

import com.drarerix.ngame.sail.ui.DownTimeTickCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntFlowCallbackAdapter<T> implements FlowCollector<Object> {

    public final DownTimeTickCallback callback;

    public IntFlowCallbackAdapter(DownTimeTickCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public Object emit(Object value, @NotNull Continuation<? super Unit> $completion) {
        // Any Number is truncated to an int, so 3.9 arrives as 3. A non-Number value throws
        // ClassCastException. The Unit return completes emit without suspending.
        callback.invoke(Integer.valueOf(((Number) value).intValue()));
        return Unit.INSTANCE;
    }
}
