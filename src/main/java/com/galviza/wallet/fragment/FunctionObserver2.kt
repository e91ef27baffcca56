/*
 * Adapts a FragmentFunction into a LiveData Observer, so each change is passed straight to that
 * function.
 */
package com.galviza.wallet.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

    class FunctionObserver2(
        val function: FragmentFunction
    ) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(t: Any?) {
            function(t)
        }

        // Observers wrapping the same function are treated as equal.
        override fun equals(other: Any?): Boolean {
            // Equality and the hash depend only on the wrapped function. A new wrapper around the
            // same function therefore matches a registered observer, for example when removing it.
            return other is Observer<*> && other is FunctionAdapter &&
                    this.getFunctionDelegate() == other.getFunctionDelegate()
        }


        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function

    }
