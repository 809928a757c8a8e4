/*
 * A cancel handler that disposes the wrapped handle when cancellation is signalled.
 */
package unnamed

private class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    override fun onCancellation(cause: Throwable?) {
        handle.dispose()
    }

    override fun toString(): String = "DisposeOnCancel[$handle]"
}
