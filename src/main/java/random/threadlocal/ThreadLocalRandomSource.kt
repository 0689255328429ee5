/*
 * Backs RandomBase with ThreadLocalRandom and sends the bounded calls straight to its own bounded
 * methods.
 */
package random.threadlocal

import random.base.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
    /**
     * Calls current() on every access, because a ThreadLocalRandom must only be used by the thread
     * that obtained it.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * from is inclusive and until exclusive; from not below until throws IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(until: Double) = ThreadLocalRandom.current().nextDouble(until)

    override fun nextLong(until: Long) = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)
}
