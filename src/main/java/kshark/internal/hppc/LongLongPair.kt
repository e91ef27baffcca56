/*
 * Immutable pair of two Long values, compared field by field.
 */
package kshark.internal.hppc

data class LongLongPair(
  val first: Long,
  val second: Long
)
