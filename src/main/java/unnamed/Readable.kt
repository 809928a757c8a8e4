package unnamed

import kotlin.Function0 as ValueSource

/**
 * A ValueSource that can also report whether its value is ready.
 */
interface Readable<T> : ValueSource<T> {
    fun isReady(): Boolean
}
