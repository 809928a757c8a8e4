package unnamed

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

/**
 * Both calls return at once, so guarded code runs with no mutual exclusion.
 */
class NoOpLock : SimpleLock {

    override fun lock() {}

    override fun unlock() {}

    companion object {
        val INSTANCE: NoOpLock = NoOpLock()
    }
}
