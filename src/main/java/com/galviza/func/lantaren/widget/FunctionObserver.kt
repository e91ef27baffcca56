/*
 * Adapts a MateCallback to a LiveData Observer: each change is passed straight to the callback.
 */
package com.galviza.func.lantaren.widget

import androidx.lifecycle.Observer
import com.galviza.func.lantaren.ui.mate.MateCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a [MateCallback] as an [Observer]; equality follows the wrapped function.
 */
class FunctionObserver(private val function: MateCallback): Observer<Any?> , FunctionAdapter{
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
     * hashCode uses the same delegate, so two wrappers of one callback act as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is Observer<*> && other is FunctionAdapter){
            this.functionDelegate == (other as FunctionAdapter).functionDelegate
        }else{
            false
        }
    }

    override fun hashCode(): Int {
            return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
