/*
 * Adapts a MateCallback into an Observer that passes each change to the callback; equality and
 * hash follow the wrapped callback, so two wrappers of one callback count as the same observer.
 */
package com.galviza.func.lantaren.ui.room.music

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.mate.MateCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callback: MateCallback) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
