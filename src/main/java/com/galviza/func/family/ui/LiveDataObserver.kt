/*
 * Wraps a lambda as an Observer that forwards each value to it. Equality and hashing follow the
 * lambda, so any FunctionAdapter observer whose delegate is equal counts as the same observer.
 */
package com.galviza.func.family.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver (
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> {
                getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
