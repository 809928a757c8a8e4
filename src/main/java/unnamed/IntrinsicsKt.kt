/*
 * Returns the marker a suspend function yields when it suspends instead of finishing.
 */
package unnamed

internal fun getCoroutineSuspended(): Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
