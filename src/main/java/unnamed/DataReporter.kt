package unnamed

/**
 * Sends one analytics event: [isUserClick] asks for an immediate upload, [eventType] is the
 * channel (0 operation, 1 maintenance), [ext] the event fields.
 */
interface DataReporter {
    /**
     * ext values are strings only; convert numbers before reporting.
     */
    fun report(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>)
}
