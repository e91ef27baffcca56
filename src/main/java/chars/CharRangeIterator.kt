/*
 * Steps from first toward last by step, ending with last. A range that runs against the sign of
 * step starts empty.
 */
package chars

class CharRangeIterator(first: Char, last: Char, @JvmField val step: Int) : CharIterator() {

    @JvmField
    val finalElement: Int = last.code

    @JvmField
    var hasNext: Boolean = if (step > 0) first <= last else first >= last

    @JvmField
    var next: Int = if (hasNext) first.code else finalElement

    override fun nextChar(): Char {
        val value = next
        // Reaching finalElement returns it once and clears hasNext, so the next call throws.
        if (value == finalElement) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next = step + value
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean {
        return hasNext
    }
}
