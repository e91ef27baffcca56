/*
 * Adapts a UiActionHandler into a lifecycle Observer, passing each changed value to it. Equality
 * and hash code follow the wrapped handler.
 */
package com.galviza.login.fragment

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.create.UiActionHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: UiActionHandler
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    @Override
    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same handler compare equal, so they count as the same observer.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }


    @Override
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
