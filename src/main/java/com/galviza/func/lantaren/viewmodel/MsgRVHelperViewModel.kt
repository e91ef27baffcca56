/*
 * Keeps two LiveData flags for the message list, both starting true. It also provides an Observer
 * that forwards each value to a MateDispatchFunction2. That observer takes its equality and hash
 * from the wrapped function, so two wrappers around the same function compare equal.
 */
package com.galviza.func.lantaren.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction2
import kotlin.jvm.internal.FunctionAdapter

class MsgRVHelperViewModel : ViewModel() {
    @JvmField
    val atBottom = MutableLiveData(true)
    @JvmField
    val hasUnread = MutableLiveData(true)

    class FunctionObserver(private val function: MateDispatchFunction2) :
        Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(value: Any?) {
            // Passes each emitted value through unchanged, including null.
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        // Equal only to another Observer that also exposes a function delegate equal to this one.
        override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
