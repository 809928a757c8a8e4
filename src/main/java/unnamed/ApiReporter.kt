/*
 * Pairs an ApiCallback with its argument so report() can run later; ReportEntry is an alias for
 * it.
 */
package unnamed

internal data class ApiReporter<T>(val apiExecutor: ApiCallback<T>, val params: T) {
    fun report() {
        apiExecutor.report(params)
    }
}

internal typealias ReportEntry<T> = ApiReporter<T>
