package unnamed

/**
 * Which feed a request fetched; [value] is reported as req_type.
 */
enum class FeedSource(val value: String) {
    SEARCH_FEED("1"),
    VIDEO_FEED("2");

    /**
     * code() returns the same value, e.g. "2" for VIDEO_FEED.
     */
    fun code() = value
}
