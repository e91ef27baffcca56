/*
 * Adapts a MateCallback to a LiveData Observer, forwarding each emitted value. Equality and hash
 * come from the wrapped callback.
 */
package com.galviza.func.lantaren.ui.mate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MateFunctionObserver(@JvmField val function: MateCallback) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        // Any Observer that is also a FunctionAdapter can match, compared by the function it
        // wraps.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
