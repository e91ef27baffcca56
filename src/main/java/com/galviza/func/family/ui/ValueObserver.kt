/*
 * Forwards each observed value to its lambda. Two instances are equal whenever any FunctionAdapter
 * observer exposes an equal delegate, which makes removal by a fresh wrapper possible.
 */
package com.galviza.func.family.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ValueObserver (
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
