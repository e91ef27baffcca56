/*
 * Wraps a lambda that takes one argument as a LiveData Observer, and each changed value goes
 * straight to it.
 */
package com.galviza.gift.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RankFunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality depends only on the wrapped function, so any Observer that is also a
        // FunctionAdapter around an equal function counts as the same.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
