/*
 * Supplies the default Random, a ThreadLocalStorageRandom; open so a subclass can return another.
 */
package random

import kotlin.random.Random
import random.base.ThreadLocalStorageRandom

open class PlatformImplementations {
    open fun defaultPlatformRandom(): Random = ThreadLocalStorageRandom()
}
