/*
 * Implements kotlin.random.Random by forwarding to the java.util.Random a subclass returns from
 * random. In nextBits, -bitCount shr 31 is all ones for bitCount 1 to 32 and zero for 0, which is
 * needed because ushr 32 shifts by 0 on the JVM; bitCount 3 gives nextInt() ushr 29, a value from
 * 0 to 7.
 */
package random.base

import kotlin.random.Random

abstract class RandomBase : Random() {
    // Upper bitCount bits of a random int; 0 when bitCount is 0
    public override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))

    public abstract val random: java.util.Random

    public override fun nextBoolean(): Boolean = random.nextBoolean()

    /**
     * Fills the given array in place and returns that same array.
     */
    public override fun nextBytes(array: ByteArray): ByteArray {
        random.nextBytes(array)
        return array
    }


    public override fun nextDouble(): Double = random.nextDouble()

    public override fun nextFloat(): Float = random.nextFloat()

    public override fun nextInt(): Int = random.nextInt()

    public override fun nextLong(): Long = random.nextLong()

    public override fun nextInt(until: Int): Int = random.nextInt(until)
}
