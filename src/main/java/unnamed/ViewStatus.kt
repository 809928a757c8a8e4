package unnamed

/**
 * Whether a widget shows its default (preset or placeholder) view or real data; [value] is
 * reported as is_default.
 */
enum class ViewStatus(val value: String) {
    VIEW_DEFAULT("1"),
    VIEW_NORMAL("0");

    /**
     * Same as value: "1" for default, "0" for normal.
     */
    fun code() = value
}
