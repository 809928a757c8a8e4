/*
 * Forwards health event reports to an API service that is fetched lazily on first use.
 */
package unnamed

class HealthReportHelper {
    private val lazyManager = lazy { AppContainer.getApiService() }
    fun getManager() = lazyManager.value

    fun reportHealth(haReportBuilder: EventRequestBuilder) {
        getManager().report(haReportBuilder)
    }
}
