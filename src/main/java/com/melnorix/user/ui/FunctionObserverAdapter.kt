/*
 * Wraps a plain function as a LiveData Observer and bases equals and hashCode on that function.
 * Two wrappers around the same function therefore compare equal and hash alike.
 */
package com.melnorix.user.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val function: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
