package app.dispatch

/** Ranked entries, ordered by ascending score (SortComparator mode 0). */
object Ranking {
    class SortableItem(@JvmField val score: Int)
}
