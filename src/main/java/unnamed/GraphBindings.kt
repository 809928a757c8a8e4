/*
 * Small types and static factories wired together by the dependency graph. The plain classes only
 * keep their constructor arguments. They form a chain from RequestDispatcher through CacheStore,
 * HttpRetryPolicy and CacheRepository to LocalDataSource, so each link must be built before the
 * next. The interceptors all forward the request unchanged through PassInterceptor. Each factory
 * object has one static provide that takes its module first. Most construct a new object on every
 * call, while NetworkCacheSourceFactory hands the work to the module and ConverterApiFactory to
 * the dispatcher.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The types that only the app's DI graph (AppComponent) names: it builds and hands them out, and
 * nothing reads a member of them.
 */
class NetworkApi

class ShortcutRepository

class DailyVideoSource

class ServiceHelper(val context: Context)

class RetryRule

class CacheStore(val dispatcher: RequestDispatcher)

/**
 * Needs both a CacheStore and a RetryRule, so the graph must provide those two before this policy.
 */
class HttpRetryPolicy(val cacheStore: CacheStore, val retryRule: RetryRule)

class CacheRepository(val retryPolicy: HttpRetryPolicy)

class LocalDataSource(val cacheRepository: CacheRepository)

class RecommendationHelper(
    val context: Context,
    val reportInterceptor: ReportInterceptor,
    val cardContentsUseCase: CardContentsUseCase
)

/** The interceptors of the graph's OkHttp chains that do nothing of their own: each passes the request on. */
open class PassInterceptor : Interceptor {
    /**
     * Returns whatever the rest of the chain returns; an exception thrown further down passes out
     * unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

class CacheInterceptor : PassInterceptor()

class RetryInterceptor : PassInterceptor()

class LoggingInterceptor : PassInterceptor()

class SignInterceptor : PassInterceptor()

/** The monitor-link repository and use case that DataModule provides. */
interface MonitorLinkRepository

class MonitorLinkUseCase(val repository: MonitorLinkRepository)

object NetworkApiFactory {
    @JvmStatic
    fun provide(module: ServiceModule) = NetworkApi()
}

object ShortcutRepositoryFactory {
    @JvmStatic
    fun provide(module: ServiceModule) = ShortcutRepository()
}

object DailyVideoSourceFactory {
    @JvmStatic
    fun provide(module: ServiceModule) = DailyVideoSource()
}

object ServiceHelperFactory {
    @JvmStatic
    fun provide(module: ServiceModule, context: Context) = ServiceHelper(context)
}

object CacheStoreFactory {
    @JvmStatic
    fun provide(module: ContextModule, dispatcher: RequestDispatcher) = CacheStore(dispatcher)
}

object CacheRepositoryFactory {
    @JvmStatic
    fun provide(module: DataModule, retryPolicy: HttpRetryPolicy) = CacheRepository(retryPolicy)
}

object LocalDataSourceFactory {
    @JvmStatic
    fun provide(module: ServiceModule, cacheRepository: CacheRepository) = LocalDataSource(cacheRepository)
}

object NetworkCacheSourceFactory {
    /**
     * The result is whatever DataModule.provideCardContentsUseCase builds for this repository, not
     * an object made here.
     */
    @JvmStatic
    fun provide(module: DataModule, repository: CardContentRepository) = module.provideCardContentsUseCase(repository)
}

object GameRepositoryFactory {
    @JvmStatic
    fun provide(module: ServiceModule, useCase: CardAdUseCase, interceptor: CardAdConfigInterceptor): OperationDataSource =
        CardAdApiImpl(useCase, interceptor)
}

object RecommendationRepositoryFactory {
    @JvmStatic
    fun provide(module: ServiceModule, configUseCase: WorkerProvider): AppConfigApi =
        CardAppConfigApiImpl(configUseCase as ConfigUseCase)
}

object ConverterApiFactory {
    @JvmStatic
    fun provide(module: ConverterModule, dispatcher: RequestDispatcher): RightSecondScreenApi =
        dispatcher.create(RightSecondScreenApi::class.java)
}

object ViewModelRepositoryFactory {
    @JvmStatic
    fun provide(module: ViewModelModule, repository: ShoppingCardRepository) = ViewModelRepository(repository)
}

object ServiceDefinitionFactory {
    @JvmStatic
    fun provide(module: InterceptorModule, repository: RecommendCardRepository) = RecommendCardUseCase(repository)
}
