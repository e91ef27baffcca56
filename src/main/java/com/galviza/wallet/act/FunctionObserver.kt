/*
 * Adapts a UiActionHandler into a lifecycle Observer by passing each emitted value to the handler.
 * equals and hashCode follow the wrapped handler, so two wrappers of the same handler match when
 * observers are compared.
 */
package com.galviza.wallet.act

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.create.UiActionHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: UiActionHandler) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
