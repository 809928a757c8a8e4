/*
 * A disposable handle that exposes an optional parent Job and can be cancelled with a cause.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

public interface ChildHandle : DisposableHandle {

    public val parent: Job?

    public fun cancel(cause: Throwable): Boolean

}
