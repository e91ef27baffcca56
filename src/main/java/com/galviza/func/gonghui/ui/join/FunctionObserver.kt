/*
 * Wraps a ResultDispatcher as a LiveData Observer, passing each changed value to it.
 */
package com.galviza.func.gonghui.ui.join

import androidx.lifecycle.Observer

import com.melnorix.user.badges.ResultDispatcher

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: ResultDispatcher) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality needs another Observer that is also a FunctionAdapter with an equal delegate;
        // hashCode uses that delegate too.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
