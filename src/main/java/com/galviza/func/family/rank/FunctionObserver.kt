/*
 * Adapts an ObserverDispatcher to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of one function compare as the same observer.
 */
package com.galviza.func.family.rank

import androidx.lifecycle.Observer
import com.melnorix.user.badges.ObserverDispatcher
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: ObserverDispatcher) : Observer<Any?>, FunctionAdapter {

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by its delegate, even if it is not
        // this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
