package unnamed

/**
 * Pairs a callback with its data so the report can be made later with one call.
 */
internal data class ApiReporter<T>(val api: ApiCallback<T>, val data: T) {
    fun report() {
        api.report(data)
    }
}
