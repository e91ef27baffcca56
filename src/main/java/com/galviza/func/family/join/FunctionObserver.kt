/*
 * Adapts a one-argument lambda into a LiveData Observer that forwards each value to it. Two
 * wrappers count as equal, with matching hash codes, when they delegate to the same lambda.
 */
package com.galviza.func.family.join

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (t:Any?)-> Unit) :Observer<Any?>,FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality holds for any Observer that is also a FunctionAdapter whose delegate equals this
     * one, not only for other FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
