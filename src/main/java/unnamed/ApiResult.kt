package unnamed

/**
 * A result code with its data. Callers read it as (code, data) or as a pair (first, second).
 */
data class ApiResult<A, B>(val code: A, val data: B) {
    /**
     * The same values as code and data; destructuring still gives code, then data.
     */
    val first: A get() = code
    val second: B get() = data
}
