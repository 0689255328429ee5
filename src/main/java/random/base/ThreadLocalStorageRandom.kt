/*
 * Gives each thread its own java.util.Random, created on that thread's first call, so threads
 * never share one instance.
 */
package random.base

import java.util.Random

class ThreadLocalStorageRandom : RandomBase() {
    val implStorage: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random get() = implStorage.get()
}
