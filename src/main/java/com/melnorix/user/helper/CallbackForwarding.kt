package com.melnorix.user.helper

import androidx.lifecycle.Observer

/**
 * Hands [value] to a callback object of the user pages: a Kotlin function, an Rx consumer or a
 * LiveData observer, and returns what a function returns (Unit for the others). Screens forward
 * bus events and LiveData values to the callback objects they registered through this.
 */
internal fun forwardToCallback(callback: Any?, value: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return when (callback) {
        is Function1<*, *> -> (callback as Function1<Any?, Any?>).invoke(value)
        is io.reactivex.functions.Consumer<*> -> {
            (callback as io.reactivex.functions.Consumer<Any?>).accept(value)
            Unit
        }
        is Observer<*> -> {
            (callback as Observer<Any?>).onChanged(value)
            Unit
        }
        is java.util.function.Consumer<*> -> {
            (callback as java.util.function.Consumer<Any?>).accept(value)
            Unit
        }
        else -> Unit
    }
}
