package unnamed

/**
 * What a widget item shows and reports.
 */
interface ItemDisplay {
    /**
     * Ad id and request id identify the item in reports; the rest is what it shows.
     */
    fun getAdId(): String

    fun getAdRequestId(): String

    fun getFeedTitle(): String

    fun getDeepLink(): String

    fun getFeedTag(): FeedTag
}
