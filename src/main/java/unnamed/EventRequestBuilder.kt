package unnamed

/**
 * A batch of reports, each a callback with its data, handed to [ApiService.sendBatch] (or one of
 * its other names) to be sent in the order they were added.
 */
class EventRequestBuilder {
    private val reporters = mutableListOf<ApiReporter<*>>()

    /**
     * All the other names forward here. Each call appends, so a reporter added twice is reported
     * twice.
     */
    internal fun add(reporter: ApiReporter<*>): EventRequestBuilder = apply { reporters.add(reporter) }

    internal fun addReporter(reporter: ApiReporter<*>) = add(reporter)

    internal fun setReporter(reporter: ApiReporter<*>) = add(reporter)

    internal fun withReporter(reporter: ApiReporter<*>) = add(reporter)

    internal fun withLifeServicesEventReport(reporter: ApiReporter<*>) = add(reporter)

    internal fun build(reporter: ApiReporter<*>) = add(reporter)

    /** Sends every report of the batch; returns how many were sent. */
    fun report(): Int {
        // Reports run in insertion order. An exception from one stops the rest, and no count is
        // returned.
        reporters.forEach { it.report() }
        return reporters.size
    }
}
