/*
 * Iterates from first toward last by step, ending with last and throwing once it has been
 * returned.
 */
package ranges

import kotlin.collections.IntIterator
import java.util.NoSuchElementException

class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val finalElement: Int = last
    /**
     * The sign of step picks the direction, so first 1, last 0 is empty with step 1 but not with
     * step -1.
     */
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    val step = step
    /**
     * When empty, next is finalElement, so the first nextInt call throws NoSuchElementException.
     */
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // With first 1, last 7, step 3 this yields 1, 4, 7, then the next call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
