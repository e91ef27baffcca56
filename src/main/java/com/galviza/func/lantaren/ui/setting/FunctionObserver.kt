/*
 * Wraps a UiActionHandler function as a LiveData Observer, passing each changed value to it, and
 * makes two such wrappers equal when they wrap equal functions.
 */
package com.galviza.func.lantaren.ui.setting

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.create.UiActionHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(@JvmField val function: UiActionHandler) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality rests on the wrapped function alone, so removing an observer works with any
     * Observer that is also a FunctionAdapter around that function; hashCode follows the same
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is Observer<*> && other is FunctionAdapter ->
                getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
