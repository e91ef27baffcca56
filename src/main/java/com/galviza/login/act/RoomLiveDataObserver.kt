/*
 * Wraps a RoomFragmentActionHandler as a LiveData Observer that passes each emitted value to the
 * handler's invoke.
 */
package com.galviza.login.act

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentActionHandler
import kotlin.jvm.internal.FunctionAdapter

class RoomLiveDataObserver(val function: RoomFragmentActionHandler) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    /**
     * The handler is the delegate that equals and hashCode compare, so observers built on equal
     * handlers count as equal.
     */
    override fun getFunctionDelegate(): Function<*> = function
}
