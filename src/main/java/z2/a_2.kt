package z2

import kotlin.random.Random
import random.base.ThreadLocalStorageRandom

open class a_2 {
    open fun b(): Random = ThreadLocalStorageRandom()
}
