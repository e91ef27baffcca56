/*
 * Singleton comparator that swaps its arguments, calling b.compareTo(a). Its reversed() returns
 * the natural-order singleton.
 */
package comparisons

@Suppress("UNCHECKED_CAST")
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
