/*
 * Wraps a one-argument function as an Observer whose equality and hash come from the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.galviza.audiolive

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//将函数适配为 Observer
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
