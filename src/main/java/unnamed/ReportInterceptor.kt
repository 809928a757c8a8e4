package unnamed

/**
 * Whether analytics events must be held back: without consent only events marked as agreed go out.
 */
fun interface ReportInterceptor {
    /**
     * True means intercept: the event is held back.
     */
    fun needIntercept(): Boolean
}
