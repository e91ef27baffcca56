package com.galviza.func.lantaren.ui.room.c2c

import functions.ActionConsumer

/**
 * An Rx consumer for the call service's event streams: hands each event to the function it wraps.
 * index names the stream it was made for (20: invite timeouts).
 */
class ItemActionTask(val target: Any, val index: Int) : ActionConsumer {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (target as Function1<Any?, Any?>).invoke(t)
    }
}
