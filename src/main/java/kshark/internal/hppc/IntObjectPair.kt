/*
 * Immutable Int and object pair, compared field by field.
 */
package kshark.internal.hppc

data class IntObjectPair<out B>(
  val first: Int,
  val second: B
)
