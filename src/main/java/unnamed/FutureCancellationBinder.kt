/*
 * Cancels a Future when the coroutine continuation waiting on it is cancelled.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.Future
import kotlinx.coroutines.cancelFutureOnCancellation

fun bindCancellation(cont: CancellableContinuation<*>, future: Future<*>) = cont.cancelFutureOnCancellation(future)
