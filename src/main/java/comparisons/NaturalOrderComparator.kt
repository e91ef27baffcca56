/*
 * Singleton comparator that orders Comparables by their own compareTo. Its reversed() returns the
 * reverse-order singleton.
 */
package comparisons

@Suppress("UNCHECKED_CAST")
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
