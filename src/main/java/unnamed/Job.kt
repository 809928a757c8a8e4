/*
 * Declares a coroutine-context element for a cancellable unit of work, found in a CoroutineContext
 * through the companion Key. Callers start or cancel it, suspend in join, attach children and
 * register completion handlers, each returning a DisposableHandle.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

public interface Job : CoroutineContext.Element {
    public fun start(): Boolean
    public fun cancel(cause: CancellationException? = null)
    public suspend fun join()
    public companion object Key : CoroutineContext.Key<Job>
    public fun attachChild(child: ListenerHolder): ChildHandle
    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: Function1<Throwable?, Unit>
    ): DisposableHandle

    public val isActive: Boolean
    public fun getCancellationException(): CancellationException
    public fun invokeOnCompletionHandler(handler: Function1<Throwable?, Unit>): DisposableHandle
}
