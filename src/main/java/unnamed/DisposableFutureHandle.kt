/*
 * Lets disposing a coroutine handle cancel a Future; cancel(false) leaves a task that is already
 * running uninterrupted.
 */
package unnamed

import java.util.concurrent.Future
import kotlinx.coroutines.DisposableHandle

class DisposableFutureHandle(private val future: Future<*>) : DisposableHandle {
    override fun dispose() { future.cancel(false) }
    override fun toString(): String = "DisposableFutureHandle[$future]"
}
