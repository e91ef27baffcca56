/*
 * Adapts a RoomFragmentActionHandler into an Observer that passes each changed value straight to
 * the handler.
 */
package com.galviza.func.lantaren.ui.roomlist

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentActionHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: RoomFragmentActionHandler) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Two wrappers around equal handlers compare equal, and hashCode agrees with this. So a new
     * wrapper can stand for an earlier one, for example when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
