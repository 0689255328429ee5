/*
 * Int progression from start toward endInclusive by step, with last snapped to the final value the
 * step reaches.
 */
package ranges

open class IntProgressionBase(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    val first: Int = start

    // The last element reached from first by step, as kotlin.ranges.IntProgression computes it
    val last: Int = when {
        // Example: 1 to 9 by 3 gives last 9 - 8 % 3 = 7, and the Long difference keeps it from
        // overflowing Int; 10 down to 1 by -4 gives 1 + 9 % 4 = 2.
        step > 0 && start < endInclusive -> endInclusive - ((endInclusive.toLong() - start) % step).toInt()
        step < 0 && start > endInclusive -> endInclusive + ((start.toLong() - endInclusive) % -step.toLong()).toInt()
        else -> endInclusive
    }

    val step: Int = step

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntRangeIterator(first, last, step)
}
