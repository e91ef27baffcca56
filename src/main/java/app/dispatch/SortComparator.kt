/*
 * Orders values by mode: mode 0 sorts Ranking.SortableItem ascending by score, mode 1 sorts Int
 * values descending, and any other mode throws.
 */
package app.dispatch

import java.io.File

class SortComparator(
    @JvmField val mode: Int,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (mode) {
            0 -> {
                val left = o1 as Ranking.SortableItem
                val right = o2 as Ranking.SortableItem
                left.score.compareTo(right.score)
            }
            1 -> {
                val lhs = o1 as Int
                val rhs = o2 as Int
                // Comparing rhs to lhs reverses the order: compare(5, 3) gives 3.compareTo(5), a
                // negative result, so 5 sorts first.
                rhs.compareTo(lhs)
            }
            // no caller creates the other cases
            else -> throw IllegalStateException("no caller creates case")
        }
    }
}
