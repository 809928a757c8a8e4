package unnamed

import android.app.Application
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.initCardSDK
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's service locator (also known as AppEnvironment): the consent state, the app services
 * and the cloud, built once on first use. [init] runs from the Application before anything else.
 */
object AppContainer {
    lateinit var app: Application
        private set

    fun init(application: Application) {
        // app is set before initCardSDK and before any lazy value below is first read, since they
        // all use it. Reading it before init throws.
        app = application
        initCardSDK(application)
    }

    fun getInitializer() = Initializer

    /** Starts what the app needs once the user has agreed: HOS, the booth and app configuration. */
    object Initializer {
        private val initialized = AtomicBoolean(false)

        fun initialize() {
            // compareAndSet makes the set-up run once per process, even across threads. Later
            // calls return at once, even when the first one threw part-way.
            if (!initialized.compareAndSet(false, true)) return
            Logger.i("AppContainer->initialize")
            operationDataSource.init(app)
            operationDataSource.updateAdConfig()
            appConfigApi.getAppConfig()
        }
    }

    /**
     * JvmName keeps this getter from clashing with the static getInstance() on the JVM;
     * environment and apiService do the same.
     */
    val instance: AppContainer @JvmName("instanceOf") get() = this

    @JvmStatic
    fun getInstance() = this

    val environment: AppContainer @JvmName("environmentOf") get() = this

    val appEnvironment: AppContainer get() = this

    fun getEnvironment() = this

    /** The widgets may show content: the agreement is signed. */
    fun isAvailable() = AgreementState.isAgreed()

    /** Personal recommendations are on. */
    fun isEnabled() = AgreementState.isRecommendSwitchOn()

    val isPrivacySwitchOn: Boolean get() = AgreementState.isRecommendSwitchOn()

    fun isOnline() = NetworkMonitor.isNetworkAvailable()

    /**
     * Built on first read, which needs app to be set already.
     */
    private val stateProvider: StateProvider by lazy { AgreementApiImpl(ContextLoaderBuilder().withContext(app)) }

    fun stateProvider() = stateProvider

    val agreementHelperManager: AgreementState get() = AgreementState

    fun agreementManager() = AgreementState

    fun getAgreement() = AgreementState

    fun getPrivacyAgreement() = AgreementState

    fun getSwitchRepository() = AgreementState

    fun getConfigSource() = AgreementState

    fun getRecommendSource() = AgreementState

    fun getRepository() = AgreementState

    fun getSettings() = AgreementState

    fun getConfig() = AgreementState

    fun getConfigs() = AgreementState

    /** The user allows the Honor OAID (personal recommendations on). */
    fun getAccountService() = AgreementState

    private val retrofitModule by lazy { RetrofitModule() }

    /** The cloud's Retrofit, with the common headers, the feed device code and the device token. */
    val requestDispatcher: RequestDispatcher by lazy {
        RequestDispatcherFactory.provide(
            retrofitModule,
            OkHttpBuilderFactory.provide(retrofitModule, CommonHeaderInterceptor(), FeedDeviceCodeInterceptor(), AuthInterceptor())
        )
    }

    private val tokenHandler: TokenHandler by lazy {
        // A separate client with only the common headers, without the feed device code and auth
        // interceptors that requestDispatcher has.
        val login = RequestDispatcherFactory.provide(retrofitModule, OkHttpBuilderFactory.provide(retrofitModule, CommonHeaderInterceptor()))
        JwtToken(SMART_SERVICE_CLIENT, TokenUseCase(SMART_SERVICE_CLIENT, login.retrofit))
    }

    fun tokenHandler() = tokenHandler

    private val operationDataSource: OperationDataSource by lazy { CardAdApiImpl(CardAdUseCase(), CardAdConfigInterceptor()) }

    private val appConfigApi: AppConfigApi by lazy {
        // Uses requestDispatcher, so config requests carry its interceptors too.
        CardAppConfigApiImpl(ConfigUseCase(AppConfigRepository(requestDispatcher.create(ConfigRetrofitService::class.java))))
    }

    fun provideConfigCenter() = appConfigApi

    fun ragConfigSource() = appConfigApi

    fun getConfigStore() = ConfigCache

    private val service: ApiService by lazy {
        ApiServiceImpl(
            ContextLoaderBuilder().withContext(app).build(),
            CardContentsUseCase(CardContentRepository(CardContentServiceFactory().createService(requestDispatcher.retrofit))),
            operationDataSource,
            DeviceOaidSource(app),
        )
    }

    val apiService: ApiService @JvmName("apiServiceOf") get() = service

    fun apiService() = service

    fun getApiService() = service

    fun provideApiService() = service

    fun getCloudApiService() = service

    fun getTracker() = service

    fun getReporter() = service

    fun coreRepository() = service

    fun getContentRepository() = service

    fun dataReporter(): DataReporter = service

    fun eventReporter(): DataReporter = service

    val appLinkController: ApiService get() = service

    val linkVerifier: ApiService get() = service

    /** The analytics executor, built by the app's DI graph. */
    private val reportExecutor by lazy { EntryPointHelper.getEntryPoint(app, AppEntryPoint::class.java).getReportParamsCallback() }

    /**
     * Resolved from the Hilt graph on the first call; that call needs app set by init.
     */
    fun provideApiExecutor(): ApiCallback<ReportParams> = reportExecutor

    fun getApi() = provideApiExecutor()

    fun getAppId() = provideApiExecutor()

    fun getApiReporter() = provideApiExecutor()

    fun getReportApi() = provideApiExecutor()

    private val operationEvents by lazy { OperationEventCallback(app) }

    fun operationTarget(): ApiCallback<ExposureEvent2> = operationEvents

    fun reportService() = operationTarget()

    fun getApiCallback() = operationTarget()

    /** The card MUID sources in order: the app's own id while personal recommendations are off, else the HiBoard's. */
    private val muidModules: List<CardModule> by lazy { listOf(RecommendMuidModule(2), HonorBoardMuidModule(app, 1)) }

    /**
     * Modules are tried in list order, and the first non-null muid wins. Gives null when no module
     * has one.
     */
    fun queryUuidInfo(): MuidContent? =
        muidModules.firstNotNullOfOrNull { module -> module.muid?.let { MuidContent(it, module.moduleId) } }

    fun getIdentification() = queryUuidInfo()

    /**
     * The client id shared by JwtToken and its TokenUseCase.
     */
    private const val SMART_SERVICE_CLIENT = 4
}

typealias AppEnvironment = AppContainer
