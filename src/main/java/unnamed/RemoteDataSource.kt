package unnamed

/** A type only the app's DI graph names: it holds the recommendation helper and the analytics executor. */
class RemoteDataSource(val recommendationHelper: RecommendationHelper, val reportExecutor: RecallReport)

/**
 * module is unused. The source is built from helper and reportExecutor alone.
 */
object RemoteDataSourceFactory {
    @JvmStatic
    fun provide(module: ServiceModule, helper: RecommendationHelper, reportExecutor: RecallReport) =
        RemoteDataSource(helper, reportExecutor)
}
