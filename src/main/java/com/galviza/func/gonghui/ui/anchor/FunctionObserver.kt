/*
 * Adapts a BadgeCallbackDispatcher into a lifecycle Observer that forwards each changed value to
 * it, and makes wrappers equal and alike in hash whenever their delegates are equal.
 */
package com.galviza.func.gonghui.ui.anchor

import androidx.lifecycle.Observer
import com.melnorix.user.badges.BadgeCallbackDispatcher
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: BadgeCallbackDispatcher) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not
        // only this class.
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
