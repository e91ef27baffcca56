package com.galviza.func.lantaren.ui.roomlist

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentActionHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a handler as an Observer of any value and passes each change straight to it.
 */
class FunctionObserver(private val function: RoomFragmentActionHandler) : Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate: kotlin.Function<*>
        get() = function

    /**
     * Equality and hash follow the wrapped handler, so a new wrapper around the same handler
     * matches an earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == (other as FunctionAdapter).functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
