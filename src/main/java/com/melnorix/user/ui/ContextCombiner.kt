/*
 * Supplies a two-argument function that either reports a failed block to UserCenterFragment or
 * folds one coroutine context element into a context. The folding helper first drops any element
 * sharing the new element's key. It then rebuilds the rest so that a continuation interceptor, if
 * present, stays outermost.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnorix.user.ui

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextCombiner(
    val methodHandle: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? = when (methodHandle) {
        0 -> UserCenterFragment.onBlockFailed(p0 as Int?, p1 as String?)
        else -> {
            (p0 as CoroutineContext).`plus$impl`(p1 as CoroutineContext.Element)
        }
    }
}

// Adds the element to the context, keeping the continuation interceptor as the last element.
internal fun CoroutineContext.`plus$impl`(element: CoroutineContext.Element): CoroutineContext {
    // Removing element's key first means a new element replaces an old one with the same key
    // rather than sitting beside it.
    val left = this.minusKey(element.key)
    // If this held nothing but element's key, or was empty, the result is just the element.
    if (left === EmptyCoroutineContext) return element
    val interceptor = left[ContinuationInterceptor]
    if (interceptor == null) return CombinedContext(left, element)
    val leftButInterceptor = left.minusKey(ContinuationInterceptor)
    return when {
        // For example, if left holds a job and a dispatcher and element is a name, the result is
        // CombinedContext(CombinedContext(job, name), dispatcher).
        leftButInterceptor === EmptyCoroutineContext -> CombinedContext(element, interceptor)
        else -> CombinedContext(CombinedContext(leftButInterceptor, element), interceptor)
    }
}
