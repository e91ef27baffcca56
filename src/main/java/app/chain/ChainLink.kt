package app.chain

import app.chain3.HandlerChain

/**
 * One link of a [HandlerChain]. The chain asks [shouldIntercept] when it reaches the link; a link that
 * takes the turn runs [intercept] and must move the chain on itself (at once or once its dialog closes).
 * A link that declines is passed over.
 */
interface ChainLink<T : HandlerChain> {

    fun shouldIntercept(chain: T): Boolean = true

    /** A link that adds nothing passes the turn on. */
    fun intercept(chain: T) {
        chain.advance()
    }
}
