package unnamed

public interface ListenerHolder : SuspendMarker {

    /**
     * Implementations must accept null.
     */
    public fun setListener(listener: Listener?)
}
