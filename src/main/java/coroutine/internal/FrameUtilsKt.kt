package coroutine.internal

import kotlin.coroutines.Continuation

// Hook called with a suspended frame; it does nothing.
fun checkFrame(frame: Continuation<*>) {
}
