package unnamed

import kotlin.Function0

/**
 * A Function0 that can also report whether its value is ready.
 */
interface Readable<T> : Function0<T> {
    fun isReady(): Boolean
}
