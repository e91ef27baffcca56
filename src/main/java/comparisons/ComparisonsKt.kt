package comparisons

/**
 * Compares two nullable [Comparable] values. Null is considered less than any value.
 */
public fun <T: Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identity covers both-null and same-instance cases before any null check.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    // Unchecked cast: a and b must be mutually comparable, or compareTo may throw
    // ClassCastException.
    return (a as Comparable<Any?>).compareTo(b)
}

/**
 * Returns a comparator that compares [Comparable] objects in their *natural* order.
 */
public fun <T: Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
