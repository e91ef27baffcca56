/*
 * Adapts either a one-argument function or a CallbackDispatcher into an Observer of any value,
 * with the secondary constructors setting mode to 0 or 1 to record which one is held. onChanged
 * casts the stored function back by mode and forwards each value to it. Equality and hashing go
 * through the wrapped function, not the wrapper, so two wrappers of one function count as the same
 * observer.
 */
package com.galviza.func.family.ui

import androidx.lifecycle.Observer
import app.dispatch3.CallbackDispatcher
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver private constructor(
    val mode: Int,
    val function: Function<*>,
) : Observer<Any?>, FunctionAdapter {

    constructor(function: Function1<Any?, Unit>) : this(0, function)

    /**
     * The constructor is private, so mode is only ever 0 or 1, and this is the only way to reach
     * the CallbackDispatcher branch.
     */
    constructor(dispatcher: CallbackDispatcher) : this(1, dispatcher)

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                (function as Function1<Any?, Unit>).invoke(t)
            }
            else -> {
                (function as CallbackDispatcher).invoke(t)
            }
        }
    }

    /**
     * Both branches return the same stored object; the cast in mode 1 only narrows its static
     * type.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (mode) {
            0 -> {
                function
            }
            else -> {
                function as CallbackDispatcher
            }
        }
    }

    /**
     * Both mode branches run the same test: this equals any Observer that is also a
     * FunctionAdapter with an equal delegate, including a LiveDataObserver or ValueObserver
     * wrapping the same lambda.
     */
    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 -> {
                return when {
                    other !is Observer<*> -> {
                        false
                    }
                    other !is FunctionAdapter -> {
                        false
                    }
                    else -> getFunctionDelegate() == other.getFunctionDelegate()
                }
            }
            else -> {
                return when {
                    other !is Observer<*> -> {
                        false
                    }
                    other !is FunctionAdapter -> {
                        false
                    }
                    else -> getFunctionDelegate() == other.getFunctionDelegate()
                }
            }
        }
    }

    /**
     * Hashes the delegate so that wrappers which are equal by delegate also hash alike.
     */
    override fun hashCode(): Int {
        return when (mode) {
            0 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
}
