/*
 * Wraps a ReceiverActionHandler as a LiveData Observer and passes each changed value straight to
 * it. Equality and hash code follow the wrapped handler, so two adapters around the same handler
 * count as one observer wherever observers are compared.
 */
package com.galviza.func.family.member

import androidx.lifecycle.Observer
import com.melnorix.user.badges.ReceiverActionHandler
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: ReceiverActionHandler) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
