/*
 * A Job that also accepts a nullable Listener.
 */
package unnamed

import kotlinx.coroutines.Job as SuspendMarker

public interface ListenerHolder : SuspendMarker {

    public fun setListener(listener: Listener?)
}
