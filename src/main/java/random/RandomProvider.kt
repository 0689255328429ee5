package random

import kotlin.random.Random

// Supplies the Random instance used by default.
class RandomProvider : z2.a_2() {

    /**
     * Delegates to e3.a_2() rather than building a new Random here.
     */
    override fun b(): Random = e3.a_2()
}
