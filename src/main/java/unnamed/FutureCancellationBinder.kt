package unnamed

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.Future

/**
 * A continuation accepts only one cancellation handler; registering a second throws
 * IllegalStateException.
 */
fun bindCancellation(cont: CancellableContinuation<*>, future: Future<*>) = cont.invokeOnCancellation(FutureCancelHandler(future))
