/*
 * Adapts a one-argument lambda into a LiveData Observer that passes every value it receives to
 * that lambda.
 */
package com.galviza.gift.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Another object is equal only if it is an Observer and also a FunctionAdapter whose
        // wrapped function is equal, so two wrappers of one lambda match.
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
