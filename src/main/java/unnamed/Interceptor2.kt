package unnamed

/**
 * Decides from a cached value whether a request for fresh data can be skipped.
 */
interface Interceptor2<T> {
    /**
     * True means the cached value is enough and no request is sent; cache may be null.
     */
    fun doNeedIntercept(cache: T?): Boolean
}
