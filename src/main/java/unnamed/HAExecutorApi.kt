package unnamed

/**
 * The analytics executor: starts the analytics SDK and hands it the app's events.
 */
interface HAExecutorApi {
    fun initSdk()

    /** Gives one event to the SDK, held back while the SDK is not ready. */
    fun reportEvent(mode: Int, eventId: String, map: LinkedHashMap<String, String>)

    /** Checks consent, completes the fields and reports; [reportAtOnce] asks for an early upload. */
    fun doCommonReportEvent(reportAtOnce: Boolean, mode: Int, eventId: String, map: LinkedHashMap<String, String>)
}

/**
 * An event that came before the SDK was ready; [execute] gives it to the executor once it is.
 */
class PendingReport(
    private val mode: Int,
    private val eventId: String,
    private val map: LinkedHashMap<String, String>,
    private val executor: HAExecutorApi,
) {
    /**
     * Replays the event unchanged on the same executor. The map is the caller's own instance, not
     * a copy.
     */
    fun execute() = executor.reportEvent(mode, eventId, map)
}
