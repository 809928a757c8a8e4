/*
 * A Job that also yields a value, either directly or by suspending.
 */
package unnamed

import kotlinx.coroutines.Job as SuspendMarker

interface SuspendValueSource<T> : SuspendMarker {
    fun getValue(): T
    suspend fun loadValue(): T
}
