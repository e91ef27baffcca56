/*
 * Immutable Long and object pair, compared field by field.
 */
package kshark.internal.hppc

data class LongObjectPair<out B>(
    val first: Long,
    val second: B
)
