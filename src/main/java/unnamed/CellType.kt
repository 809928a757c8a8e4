package unnamed

/**
 * The cell of a widget that was clicked or exposed; [value] is reported as cell_type.
 */
enum class CellType(val value: String) {
    SEARCH_WORD("1"),
    FAST_SERVICE("4"),
    SEARCH_FEED("3"),
    SEARCH_HONOR("6"),
    REFRESH_BUTTON("7"),
    VIDEO_CARD("5"),
    /**
     * SEARCH_FEED and VIDEO_FEED share "3", so the reported value cannot tell them apart.
     */
    VIDEO_FEED("3");

    fun code() = value
}
