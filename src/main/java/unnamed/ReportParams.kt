package unnamed

/**
 * One analytics event: [crossForeground] asks for an immediate upload, [reportType] is the
 * analytics channel (0 operation, 1 maintenance), [data] the event fields in order.
 */
data class ReportParams(
    val crossForeground: Boolean,
    val reportType: Int,
    val eventId: String,
    val data: LinkedHashMap<String, String>,
)
