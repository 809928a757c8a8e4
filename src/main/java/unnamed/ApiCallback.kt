package unnamed

/**
 * Receiver of one kind of report (analytics events, HOS operation events, recent services).
 * A null report is dropped; implementers override [report] to see it, or [onReport] for the data.
 */
interface ApiCallback<T> {
    fun report(data: T?) {
        // An override of report skips this null filter, and onReport then runs only if the
        // override calls it.
        data?.let { onReport(it) }
    }

    fun onReport(data: T) {}
}
