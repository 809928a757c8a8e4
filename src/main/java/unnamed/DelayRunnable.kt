/*
 * Coroutine scope that, when run as a Runnable, cancels itself with a timeout exception built from
 * timeMillis. Its display name includes that delay.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class DelayRunnable<U, T : U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<U>
) : ScopedCoroutineBase<T>(uCont.context, uCont), Runnable {

    override fun run() {
        cancelWith(TimeoutExceptions.create(timeMillis, this))
    }

    override fun displayName(): String =
        super.displayName() + "(timeMillis=$timeMillis)"
}
