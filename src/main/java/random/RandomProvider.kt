package random

import kotlin.random.Random

// Supplies the Random instance used by default.
class RandomProvider : PlatformImplementations() {

    /**
     * Delegates to ThreadLocalRandomSource() rather than building a new Random here.
     */
    override fun defaultPlatformRandom(): Random = random.threadlocal.ThreadLocalRandomSource()
}
