package kshark.internal.hppc

/**
 * Create a [LongObjectPair] from a [first] and a [second] pair of items.
 */
infix fun <B> Long.to(second: B): LongObjectPair<B> = LongObjectPair(this, second)

/**
 * Create an [IntObjectPair] from a [first] and a [second] pair of items.
 */
infix fun <B> Int.to(second: B): IntObjectPair<B> = IntObjectPair(this, second)

/**
 * Create a [LongLongPair] from a [first] and a [second] pair of items.
 */
infix fun Long.to(second: Long): LongLongPair = LongLongPair(this, second)
