package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation that is already complete; any use of it throws IllegalStateException. */
object EmptyContinuation : Continuation<Any?> {
    /**
     * Even reading the context throws, so nothing can be dispatched or resumed through this
     * object.
     */
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
