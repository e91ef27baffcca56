/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, forwarding each value. Equality
 * and hash code follow the wrapped function, so two adapters around the same function count as one
 * observer, for example when removing it.
 */
package com.galviza.func.lantaren.ui.room.c2c

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    /**
     * Function invoked from [Observer.onChanged].
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can compare equal.
        if (!(other is Observer<*> && other is FunctionAdapter)) {
            return false
        }

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
