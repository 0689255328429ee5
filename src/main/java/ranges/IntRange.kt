/*
 * Int range with step 1 built on IntProgressionBase; every empty range equals every other empty
 * range and hashes to -1, while non-empty ranges compare by first and last.
 */
package ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgressionBase(start, endInclusive, 1) {

    val start: Int?
        get() = first

    public override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * A range with first 2 and last 5 hashes to 31 * 2 + 5 = 67.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    public override fun toString(): String = "$first..$last"

    companion object {
        @JvmField
        val NONE: IntRange? = null

        @JvmField
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
