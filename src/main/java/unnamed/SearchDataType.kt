package unnamed

/**
 * Kind of a widget data item: the search card's sources and the video card's sources. It travels
 * in intents as a Serializable extra.
 */
enum class SearchDataType {
    /**
     * Enums serialize by name, so renaming a constant breaks decoding of intents that were already
     * issued.
     */
    SEARCH_AD,
    SEARCH_OPERATION,
    SEARCH_WORD,
    SEARCH_NEWS,
    SEARCH_HONOR_INPUT,
    VIDEO_FEED,
    VIDEO_DAILY,
    VIDEO_DEFAULT
}

typealias DataType = SearchDataType
