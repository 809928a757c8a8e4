package unnamed

/**
 * Outcome of a widget data request; [value] is reported as status.
 */
enum class RequestStatus(val value: String) {
    /**
     * These strings go into reports as status, so existing values must not be renumbered.
     */
    REQUEST_OK("0"),
    REQUEST_FAIL_NO_NET("1"),
    REQUEST_FAIL_NOT_REACH_TIME("2");

    fun code() = value
}
