/*
 * Adapts a BadgeResultDispatcher into a LiveData Observer that passes every changed value to it.
 * Two such adapters count as equal when they wrap equal delegates.
 */
package com.melnorix.user.ui.searchFriend

import androidx.lifecycle.Observer
import com.melnorix.user.badges.BadgeResultDispatcher
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    function: BadgeResultDispatcher,
): FunctionAdapter, Observer<Any?> {
    val function: BadgeResultDispatcher = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both come from the wrapped delegate, so they stay consistent with
        // each other.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
