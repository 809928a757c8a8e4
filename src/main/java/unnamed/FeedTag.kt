package unnamed

/**
 * Tag shown on a feed item; NONE means no tag.
 */
enum class FeedTag {
    /**
     * 无
     */
    NONE,

    /**
     * 新
     */
    NEW,

    /**
     * 热
     */
    HOT,

    /**
     * 精选
     */
    SELECTED
}
