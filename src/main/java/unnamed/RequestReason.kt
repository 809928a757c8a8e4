package unnamed

/**
 * Why a widget asks for data; [value] is reported as req_reason.
 */
enum class RequestReason(val value: String) {
    /**
     * These strings go into reports as req_reason, so existing values must not be renumbered.
     */
    FROM_ON_SHOW("1"),
    FROM_ON_UPDATE("2"),
    FROM_REFRESH("3"),
    FROM_REFRESH_BUTTON("4");

    fun code() = value

    fun describe() = "$name($value)"
}
