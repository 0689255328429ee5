package random

import kotlin.random.Random

// Supplies the Random instance used by default.
class RandomProvider : z2.a_2() {

    /**
     * Delegates to ThreadLocalRandomSource() rather than building a new Random here.
     */
    override fun b(): Random = random.threadlocal.ThreadLocalRandomSource()
}
