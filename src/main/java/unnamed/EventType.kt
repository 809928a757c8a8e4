package unnamed

/**
 * Exposure and click events of widget items. [value] is the event type reported to the server and
 * to the host's frequency control: -1 exposure start, 0 exposure end, 1 click.
 */
enum class EventType(val value: String) {
    EXPOSE_START("-1"),
    EXPOSE_END("0"),
    CLICK("1");

    /**
     * code and code() both return value, e.g. "1" for CLICK.
     */
    val code get() = value

    fun code() = value
}
