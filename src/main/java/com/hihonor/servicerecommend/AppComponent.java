/*
 * Wires the app's object graph by hand. A builder collects module objects, AppComponentImpl stores
 * them and exposes app-wide objects, and nested builders create service, activity-retained,
 * activity and view-model components that keep a reference back to it. Most app-level objects come
 * from SwitchingProvider, one Provider class whose get() picks a construction recipe by integer id
 * and reads the owning component's modules and other providers. Objects are built on the first
 * get(), not when the providers are created. Child components never build app-level objects
 * themselves; they reach them through the stored AppComponentImpl.
 */
package com.hihonor.servicerecommend;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.hihonor.servicerecommend.ui.activity.AboutActivity;
import com.hihonor.servicerecommend.ui.activity.AgreementActivity;
import com.hihonor.servicerecommend.ui.activity.InformationSharedListActivity;
import com.hihonor.servicerecommend.ui.activity.PrivacyActivity;
import com.hihonor.servicerecommend.ui.activity.UserAgreementActivity;
import com.hihonor.servicerecommend.ui.service.RecommendService;
import com.hihonor.servicerecommend.ui.viewModel.AgreementViewModel;
import com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel;
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo;
import com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider;
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider;
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider;
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider;

import java.util.Map;
import java.util.Set;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import unnamed.ActivityComponentBase;
import unnamed.ActivityComponentCreator;
import unnamed.ActivityRetainedComponentBase;
import unnamed.ApiCallback;
import unnamed.AppComponentBase;
import unnamed.AppConfigRepository;
import unnamed.AppContextAccessor;
import unnamed.AppContextModule;
import unnamed.AuthInterceptor;
import unnamed.CacheInterceptor;
import unnamed.CacheRepository;
import unnamed.CacheRepositoryFactory;
import unnamed.CacheStore;
import unnamed.CacheStoreFactory;
import unnamed.CachingProviders;
import unnamed.CommonHeaderInterceptor;
import unnamed.ConfigModule;
import unnamed.ConfigRepository;
import unnamed.ConfigRetrofitService;
import unnamed.ConfigRetrofitServiceFactory;
import unnamed.ContextModule;
import unnamed.RightSecondScreenApi;
import unnamed.ConverterApiFactory;
import unnamed.ConverterModule;
import unnamed.DailyVideoSource;
import unnamed.DailyVideoSourceFactory;
import unnamed.DataModule;
import unnamed.DefaultReportUseCase;
import unnamed.DeviceIdSupplier;
import unnamed.ExposureCallbackFactory;
import unnamed.ExposureEvent2;
import unnamed.FastServiceCallbackFactory;
import unnamed.GameCardModule;
import unnamed.GameCardRepositoryImpl;
import unnamed.GameCardUseCase;
import unnamed.GameCardUseCaseFactory;
import unnamed.GameDataModule;
import unnamed.CardAdConfigInterceptor;
import unnamed.OperationDataSource;
import unnamed.GameRepositoryFactory;
import unnamed.GameSourceFactory;
import unnamed.GameWidgetInjector;
import unnamed.GameWidgetViewModel;
import unnamed.HttpRetryPolicy;
import unnamed.IntentRouter;
import unnamed.InterceptorModule;
import unnamed.KeySetBuilder;
import unnamed.LocalDataSource;
import unnamed.LocalDataSourceFactory;
import unnamed.LoggingInterceptor;
import unnamed.NetworkApi;
import unnamed.NetworkApiFactory;
import unnamed.CardContentRepository;
import unnamed.CardContentsUseCase;
import unnamed.NetworkCacheSourceFactory;
import unnamed.AppWidgetLifecycleHandler;
import unnamed.MonitorReportInterceptor;
import unnamed.OkHttpBuilderFactory;
import unnamed.OkHttpClientFactory;
import unnamed.ParamsBuilder;
import unnamed.RecommendCardRepositoryImpl;
import unnamed.DeviceInfoFetcher;
import unnamed.ProviderMapBuilder;
import unnamed.RealTimeWidgetProviderUtil;
import unnamed.RecommendCardManager;
import unnamed.RecommendServiceInjector;
import unnamed.RecommendationHelper;
import unnamed.AppConfigApi;
import unnamed.RecommendationRepositoryFactory;
import unnamed.RemoteDataSource;
import unnamed.RemoteDataSourceFactory;
import unnamed.ReportHAExecutorApiImpl;
import unnamed.ReportParams;
import unnamed.ReportParamsCallbackFactory;
import unnamed.ReportUseCase;
import unnamed.ReportUseCaseFactory;
import unnamed.RequestDispatcher;
import unnamed.RequestDispatcherFactory;
import unnamed.RetainedLifecycle;
import unnamed.RetainedLifecycleFactory;
import unnamed.RetrofitModule;
import unnamed.RetryInterceptor;
import unnamed.RetryRule;
import unnamed.ServiceComponentBase;
import unnamed.ServiceComponentCreator;
import unnamed.RecommendCardUseCase;
import unnamed.ServiceDefinitionFactory;
import unnamed.ServiceHelper;
import unnamed.ServiceHelperFactory;
import unnamed.ServiceModule;
import unnamed.ShoppingCardRepository;
import unnamed.ShoppingCardRepositoryImpl;
import unnamed.ShoppingConfig;
import unnamed.ShoppingDataSync;
import unnamed.ShoppingServiceRepository;
import unnamed.ShoppingWidgetInjector;
import unnamed.ShoppingWidgetManager;
import unnamed.ShortcutRepository;
import unnamed.ShortcutRepositoryFactory;
import unnamed.SignInterceptor;
import unnamed.StateProvider;
import unnamed.StateProviderFactory;
import unnamed.StorageFactory;
import unnamed.UseCaseFactory;
import unnamed.ViewModelComponentBase;
import unnamed.ViewModelComponentCreator;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactoryCreator;
import unnamed.ViewModelKeySource;
import unnamed.ViewModelModule;
import unnamed.ViewModelRepository;
import unnamed.ViewModelRepositoryFactory;
import unnamed.WidgetRefresher;
import unnamed.WorkerProvider;
import unnamed.WorkerProviderFactory;

/**
 * Start from builder(); the outer class holds no state and only nests the component types.
 */
public final class AppComponent {

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects modules before build2(). Only the application module can be set from outside; every
     * other module field stays null until build2() fills it with a default instance.
     */
    public static final class AppComponentBuilder {
        ContextModule contextModule;
        ServiceModule serviceModule;
        DataModule dataModule;
        ConfigModule cacheModule;
        UseCaseFactory databaseModule;
        AppContextModule applicationModule;
        GameCardModule workerModule;
        RetrofitModule retrofitModule;
        ConverterModule converterModule;
        InterceptorModule interceptorModule;
        ViewModelModule viewModelModule;

        /**
         * Rejects null at once via checkNotNull, so a missing context fails here rather than
         * during a later lookup.
         */
        public AppComponentBuilder setApplicationModule(AppContextModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Fails unless setApplicationModule was called, since that module is the only one without
         * a default. It then creates each remaining module with its no-argument constructor and
         * hands all eleven to AppComponentImpl.
         */
        public AppComponentBase build2() {
            Preconditions.checkBuilderRequirement(applicationModule, AppContextModule.class);
            if (contextModule == null) {
                contextModule = new ContextModule();
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            if (dataModule == null) {
                dataModule = new DataModule();
            }
            if (cacheModule == null) {
                cacheModule = new ConfigModule();
            }
            if (databaseModule == null) {
                databaseModule = new UseCaseFactory();
            }
            if (workerModule == null) {
                workerModule = new GameCardModule();
            }
            if (retrofitModule == null) {
                retrofitModule = new RetrofitModule();
            }
            if (converterModule == null) {
                converterModule = new ConverterModule();
            }
            if (interceptorModule == null) {
                interceptorModule = new InterceptorModule();
            }
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }
            // Argument order must match the AppComponentImpl constructor slot by slot: cacheModule
            // fills the ConfigModule slot that is stored there as workerModule, databaseModule
            // fills the UseCaseFactory slot, and workerModule fills the GameCardModule slot that
            // is stored as repositoryModule.
            return new AppComponentImpl(applicationModule,
                    contextModule,
                    serviceModule,
                    dataModule,
                    cacheModule,
                    databaseModule,
                    workerModule,
                    retrofitModule,
                    converterModule,
                    interceptorModule,
                    viewModelModule);
        }
    }

    /**
     * Root component: it holds the modules for its lifetime, builds app-level objects through
     * SwitchingProvider ids 0 to 17, and is the parent handed to every child builder.
     */
    public static final class AppComponentImpl extends AppComponentBase {

        private final AppContextModule applicationModule;
        private final DataModule dataModule;
        private final ServiceModule serviceModule;
        private final UseCaseFactory databaseModule;
        private final ConfigModule workerModule;
        private final RetrofitModule retrofitModule;
        private final ViewModelModule viewModelModule;
        private final ContextModule contextModule;
        private final ConverterModule converterModule;
        private final InterceptorModule interceptorModule;
        private final GameCardModule repositoryModule;
        /**
         * Passed to each SwitchingProvider so the provider can read this component's private
         * fields, helpers and other providers.
         */
        private final AppComponentImpl self = this;
        /**
         * Every Provider field below is null until initialize runs at the end of the constructor.
         * Where a binding has both a bare and a CachingProviders.cache-wrapped field, the getters
         * and inject methods read the wrapped one.
         */
        private Provider<NetworkApi> networkApiProvider;
        private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
        private Provider<ApiCallback<ReportParams>> gameListProvider;
        private Provider<RequestDispatcher> dispatcherProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<ReportHAExecutorApiImpl> serviceInfoProvider;
        private Provider<OperationDataSource> gameRepositoryProvider;
        private Provider<DailyVideoSource> dailyVideoProvider;
        private Provider<RemoteDataSource> remoteDataSourceProvider;
        private Provider<LocalDataSource> localDataSourceProvider;
        private Provider<AppConfigApi> recommendationRepositoryProvider;
        private Provider<ShoppingServiceRepository> serviceRepositoryProvider;
        private Provider<ShortcutRepository> shortcutRepositoryProvider;
        private Provider<StateProvider> cacheProvider;
        private Provider<GameWidgetViewModel> recommendRepositoryProvider;
        private Provider<IntentRouter> appWidgetHelperProvider;
        private Provider<WidgetRefresher> widgetConfigProvider;
        private Provider<ShoppingCardRepositoryImpl> agreementRepositoryProvider;
        private Provider<ShoppingCardRepository> remoteConfigProvider;
        private Provider<ShoppingConfig> shoppingConfigProvider;
        private Provider<ShoppingWidgetManager> searchRepositoryProvider;
        private Provider<ShoppingDataSync> gameConfigProvider;
        private Provider<AppWidgetLifecycleHandler> networkConfigProvider;

        /**
         * Stores all modules first and calls initialize last, so no provider exists before the
         * module fields it will read are set.
         */
        private AppComponentImpl(
                AppContextModule applicationModuleParam,
                ContextModule contextModuleParam,
                ServiceModule serviceModuleParam,
                DataModule dataModuleParam,
                ConfigModule workerModuleParam,
                UseCaseFactory databaseModuleParam,
                GameCardModule repositoryModuleParam,
                RetrofitModule retrofitModuleParam,
                ConverterModule converterModuleParam,
                InterceptorModule interceptorModuleParam,
                ViewModelModule viewModelModuleParam) {
            applicationModule = applicationModuleParam;
            dataModule = dataModuleParam;
            serviceModule = serviceModuleParam;
            databaseModule = databaseModuleParam;
            workerModule = workerModuleParam;
            retrofitModule = retrofitModuleParam;
            viewModelModule = viewModelModuleParam;
            contextModule = contextModuleParam;
            converterModule = converterModuleParam;
            interceptorModule = interceptorModuleParam;
            repositoryModule = repositoryModuleParam;
            initialize(
                    applicationModuleParam,
                    contextModuleParam,
                    serviceModuleParam,
                    dataModuleParam,
                    workerModuleParam,
                    databaseModuleParam,
                    repositoryModuleParam,
                    retrofitModuleParam,
                    converterModuleParam,
                    interceptorModuleParam,
                    viewModelModuleParam
            );
        }

        /**
         * Builds a fresh retry policy on every call. The chain runs createCacheStore, which needs
         * the dispatcher from provider id 2, which in turn needs the OkHttp builder from id 3.
         */
        private HttpRetryPolicy createHttpRetryPolicy() {
            return new HttpRetryPolicy(createCacheStore(), new RetryRule());
        }

        private CacheStore createCacheStore() {
            return CacheStoreFactory.provide(contextModule, dispatcherProvider.get());
        }

        /**
         * Used only by provider id 1 (LocalDataSource), and builds a new HttpRetryPolicy each time
         * it is called.
         */
        private CacheRepository createCacheRepository() {
            return CacheRepositoryFactory.provide(dataModule, createHttpRetryPolicy());
        }

        /**
         * Used by createWorkerProvider for provider id 11; it wraps a ConfigRetrofitService
         * obtained with the shared dispatcher.
         */
        private AppConfigRepository createHttpCacheClient() {
            return new AppConfigRepository(createHttpCache());
        }

        private ConfigRetrofitService createHttpCache() {
            return ConfigRetrofitServiceFactory.provide(workerModule, dispatcherProvider.get());
        }

        /**
         * Only input to provider id 11. The AppConfigApi returned by getRecommendationRepository
         * is therefore built on the dispatcher, then ConfigRetrofitService, then
         * AppConfigRepository.
         */
        private WorkerProvider createWorkerProvider() {
            return WorkerProviderFactory.provide(dataModule, createHttpCacheClient());
        }

        /**
         * Pairs DataModule with a new DefaultReportUseCase on each call; only
         * getFastServiceCallback uses it.
         */
        private ReportUseCase createEventTracker() {
            return ReportUseCaseFactory.provide(dataModule, new DefaultReportUseCase());
        }

        /**
         * Uses the client from provider id 5 (header, logging, sign and monitor interceptors), not
         * the builder from id 3 that feeds the dispatcher.
         */
        private GameCardRepositoryImpl createServiceApi() {
            return new GameCardRepositoryImpl(okHttpClientProvider.get(), AppContextAccessor.provide(applicationModule));
        }

        private GameCardUseCase createServiceRetrofit() {
            return GameCardUseCaseFactory.provide(repositoryModule, createServiceApi());
        }

        /**
         * Game widget chain: GameCardRepositoryImpl goes through GameCardModule into a
         * GameCardUseCase and then into GameDataModule, which provider id 14 passes to
         * GameWidgetViewModel.
         */
        private GameDataModule createServiceDataSource() {
            return new GameDataModule(createServiceRetrofit());
        }

        /**
         * Builds the whole recommend-card chain anew on each call: dispatcher,
         * RightSecondScreenApi, RecommendCardRepositoryImpl with a new DeviceInfoFetcher,
         * RecommendCardUseCase, then RecommendCardManager.
         */
        private RecommendCardManager createServiceFactory() {
            return new RecommendCardManager(createServiceDefinition());
        }

        private RecommendCardRepositoryImpl createProviderChain() {
            return new RecommendCardRepositoryImpl(createConverter(), new DeviceInfoFetcher());
        }

        /**
         * Shares the provider id 5 client with createServiceApi. It feeds createNetworkCacheSource
         * and, through that, RecommendationHelper.
         */
        private CardContentRepository createNetworkCache() {
            return new CardContentRepository(okHttpClientProvider.get());
        }

        private CardContentsUseCase createNetworkCacheSource() {
            return NetworkCacheSourceFactory.provide(dataModule, createNetworkCache());
        }

        /**
         * Also reads dispatcherProvider, so the converter uses the same provider as the cache
         * store and config service chains.
         */
        private RightSecondScreenApi createConverter() {
            return ConverterApiFactory.provide(converterModule, dispatcherProvider.get());
        }

        private RecommendCardUseCase createServiceDefinition() {
            return ServiceDefinitionFactory.provide(interceptorModule, createProviderChain());
        }

        /**
         * Used only by provider id 4 (RemoteDataSource). It combines the application context,
         * storage from UseCaseFactory and the card-contents use case built on the id 5 client.
         */
        private RecommendationHelper createRecommendationHelper() {
            return new RecommendationHelper(
                    AppContextAccessor.provide(applicationModule),
                    StorageFactory.provide(databaseModule),
                    createNetworkCacheSource()
            );
        }

        /**
         * Only creates Provider objects; nothing else is constructed yet. Each get() resolves its
         * inputs through component fields at call time, so the assignment order here does not
         * matter as long as every field is set before the first get().
         */
        private final void initialize(
                AppContextModule applicationModuleParam,
                ContextModule contextModuleParam,
                ServiceModule serviceModuleParam,
                DataModule dataModuleParam,
                ConfigModule workerModuleParam,
                UseCaseFactory databaseModuleParam,
                GameCardModule repositoryModuleParam,
                RetrofitModule retrofitModuleParam,
                ConverterModule converterModuleParam,
                InterceptorModule interceptorModuleParam,
                ViewModelModule viewModelModuleParam) {

            // Ids are fixed per binding, not per line. For example, id 2 (dispatcher) is assigned
            // after id 3 (OkHttp builder), but it would work either way, because the builder is
            // only looked up when the dispatcher is first requested.
            networkApiProvider = CachingProviders.cache(new SwitchingProvider<>(self, 0));
            okHttpBuilderProvider = CachingProviders.cache(new SwitchingProvider<>(self, 3));
            dispatcherProvider = CachingProviders.cache(new SwitchingProvider<>(self, 2));
            localDataSourceProvider = CachingProviders.cache(new SwitchingProvider<>(self, 1));
            okHttpClientProvider = CachingProviders.cache(new SwitchingProvider<>(self, 5));
            serviceInfoProvider = CachingProviders.cache(new SwitchingProvider<>(self, 6));
            remoteDataSourceProvider = CachingProviders.cache(new SwitchingProvider<>(self, 4));
            cacheProvider = CachingProviders.cache(new SwitchingProvider<>(self, 7));
            shortcutRepositoryProvider = CachingProviders.cache(new SwitchingProvider<>(self, 8));
            dailyVideoProvider = CachingProviders.cache(new SwitchingProvider<>(self, 9));
            gameRepositoryProvider = CachingProviders.cache(new SwitchingProvider<>(self, 10));
            recommendationRepositoryProvider = CachingProviders.cache(new SwitchingProvider<>(self, 11));
            gameListProvider = CachingProviders.cache(new SwitchingProvider<>(self, 12));
            // For ids 13 to 17, the bare SwitchingProvider goes into one field and its cached
            // wrapper into another. Getters and inject methods read only the wrapped field, for
            // example appWidgetHelperProvider for id 13.
            networkConfigProvider = new SwitchingProvider<>(self, 13);
            appWidgetHelperProvider = CachingProviders.cache(networkConfigProvider);
            recommendRepositoryProvider = new SwitchingProvider<>(self, 14);
            widgetConfigProvider = CachingProviders.cache(recommendRepositoryProvider);
            agreementRepositoryProvider = new SwitchingProvider<>(self, 16);
            remoteConfigProvider = CachingProviders.cache(agreementRepositoryProvider);
            // Ids 15, 16 and 17 depend on each other. Id 15 reads id 17 through
            // shoppingConfigProvider and id 16 through createConfigRepository, and id 17 reads id
            // 16, so the first request for the shopping data sync builds all three.
            serviceRepositoryProvider = new SwitchingProvider<>(self, 17);
            shoppingConfigProvider = CachingProviders.cache(serviceRepositoryProvider);
            searchRepositoryProvider = new SwitchingProvider<>(self, 15);
            gameConfigProvider = CachingProviders.cache(searchRepositoryProvider);
        }

        /**
         * Sets the widget-lifecycle handler (id 13) on the provider through
         * RealTimeWidgetProviderUtil, then sets the game widget refresher (id 14). The other
         * widget inject methods repeat the first step.
         */
        private GameAppWidgetProvider injectGameWidget(GameAppWidgetProvider instance) {
            RealTimeWidgetProviderUtil.setProviderField(instance, appWidgetHelperProvider.get());
            GameWidgetInjector.injectWidgetRefresher(instance, widgetConfigProvider.get());
            return instance;
        }

        private DailyVideoAppWidgetProvider injectDailyVideoWidget(DailyVideoAppWidgetProvider instance) {
            RealTimeWidgetProviderUtil.setProviderField(instance, appWidgetHelperProvider.get());
            return instance;
        }

        /**
         * Besides the lifecycle handler, this needs the data sync (id 15) before the shopping
         * config (id 17). Requesting id 15 first already builds id 17 as its constructor argument.
         */
        private ShoppingAppWidgetProvider injectShoppingWidget(ShoppingAppWidgetProvider instance) {
            RealTimeWidgetProviderUtil.setProviderField(instance, appWidgetHelperProvider.get());
            ShoppingWidgetInjector.injectDataSync(instance, gameConfigProvider.get());
            ShoppingWidgetInjector.injectShoppingConfig(instance, shoppingConfigProvider.get());
            return instance;
        }

        /**
         * The search widget receives only the lifecycle handler from id 13.
         */
        private SearchWidgetProvider injectSearchWidget(SearchWidgetProvider instance) {
            RealTimeWidgetProviderUtil.setProviderField(instance, appWidgetHelperProvider.get());
            return instance;
        }

        @Override
        public void injectSearchWidgetProvider(SearchWidgetProvider instance) {
            injectSearchWidget(instance);
        }

        /**
         * Goes straight to the factory on each call instead of through a stored provider, as
         * getFastServiceCallback and getExposureCallback also do.
         */
        @Override
        public ServiceHelper getServiceHelper() {
            return ServiceHelperFactory.provide(serviceModule, AppContextAccessor.provide(applicationModule));
        }

        /**
         * Reads the same dispatcherProvider that the cache store, config service and converter
         * chains use.
         */
        @Override
        public RequestDispatcher getRequestDispatcher() {
            return dispatcherProvider.get();
        }

        /**
         * Returns a new builder bound to this component on each call; setService must be called
         * before build().
         */
        @Override
        public ServiceComponentCreator serviceComponentBuilder() {
            return new ServiceComponentBuilder(this);
        }

        @Override
        public DailyVideoSource getDailyVideoSource() {
            return dailyVideoProvider.get();
        }

        @Override
        public NetworkApi getNetworkApi() {
            return networkApiProvider.get();
        }

        @Override
        public ApiCallback<FastServiceInfo> getFastServiceCallback() {
            // Resolved on each call, with a new report use case from createEventTracker.
            return FastServiceCallbackFactory.provide(databaseModule, AppContextAccessor.provide(applicationModule), createEventTracker());
        }

        @Override
        public StateProvider getStateProvider() {
            return cacheProvider.get();
        }

        @Override
        public void injectShoppingAppWidgetProvider(ShoppingAppWidgetProvider instance) {
            injectShoppingWidget(instance);
        }

        @Override
        public OperationDataSource getGameRepository() {
            return gameRepositoryProvider.get();
        }

        @Override
        public ShortcutRepository getShortcutRepository() {
            return shortcutRepositoryProvider.get();
        }

        @Override
        public void injectServiceRecommendApplication(ServiceRecommendApplication arg0) {
        }

        @Override
        public void injectGameAppWidgetProvider(GameAppWidgetProvider instance) {
            injectGameWidget(instance);
        }

        @Override
        public ShoppingDataSync getShoppingDataSync() {
            return gameConfigProvider.get();
        }

        @Override
        public LocalDataSource getLocalDataSource() {
            return localDataSourceProvider.get();
        }

        @Override
        public WidgetRefresher getWidgetRefresher() {
            return widgetConfigProvider.get();
        }

        @Override
        public RemoteDataSource getRemoteDataSource() {
            return remoteDataSourceProvider.get();
        }

        @Override
        public void injectDailyVideoAppWidgetProvider(DailyVideoAppWidgetProvider instance) {
            injectDailyVideoWidget(instance);
        }

        @Override
        public ApiCallback<ExposureEvent2> getExposureCallback() {
            return ExposureCallbackFactory.provide(databaseModule, AppContextAccessor.provide(applicationModule));
        }

        @Override
        public ApiCallback<ReportParams> getReportParamsCallback() {
            // Provider id 12 shares serviceInfoProvider (id 6) with RemoteDataSource (id 4), so
            // both receive what that provider returns.
            return gameListProvider.get();
        }

        @Override
        public AppConfigApi getRecommendationRepository() {
            return recommendationRepositoryProvider.get();
        }

        /**
         * Returns a new retained-component builder on each call; nothing has to be set before
         * build().
         */
        @Override
        public ParamsBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(this);
        }

        /**
         * Both helpers below read remoteConfigProvider (id 16). This one feeds provider id 17, and
         * createConfigRepository feeds id 15.
         */
        private ViewModelRepository createViewModelRepository() {
            return ViewModelRepositoryFactory.provide(viewModelModule, remoteConfigProvider.get());
        }

        private ConfigRepository createConfigRepository() {
            return new ConfigRepository(AppContextAccessor.provide(applicationModule), remoteConfigProvider.get());
        }

        // Creates the binding selected by providerId
        public static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Owning component whose fields and helpers get() reads at call time.
             */
            private final AppComponentImpl component;
            /**
             * Selects the case in get(). Valid values are 0 to 17; any other value is accepted
             * here but throws AssertionError once get() is called.
             */
            private final int providerId;

            public SwitchingProvider(AppComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // The cast to T is unchecked, so the id must match the type of the field the
                // provider is stored in. A mismatch shows up as a ClassCastException where the
                // value is used, not here.
                switch (providerId) {
                    case 0:
                        return (T) NetworkApiFactory.provide(component.serviceModule);
                    case 1:
                        // Pulls a new CacheRepository, and with it a new retry policy and cache
                        // store, through the dispatcher chain.
                        return (T) LocalDataSourceFactory.provide(
                                component.serviceModule,
                                component.createCacheRepository()
                        );
                    case 2:
                        // Depends on id 3, so the first dispatcher request also builds the OkHttp
                        // builder.
                        return (T) RequestDispatcherFactory.provide(
                                component.retrofitModule,
                                component.okHttpBuilderProvider.get()
                        );
                    case 3:
                        // New interceptor instances are passed in this order: common header,
                        // cache, auth, retry, logging, sign. This builder is read only by id 2.
                        return (T) OkHttpBuilderFactory.provide(
                                component.retrofitModule,
                                new CommonHeaderInterceptor(),
                                new CacheInterceptor(),
                                new AuthInterceptor(),
                                new RetryInterceptor(),
                                new LoggingInterceptor(),
                                new SignInterceptor()
                        );
                    case 4:
                        // Takes a new RecommendationHelper and the ReportHAExecutorApiImpl from id
                        // 6.
                        return (T) RemoteDataSourceFactory.provide(
                                component.serviceModule,
                                component.createRecommendationHelper(),
                                component.serviceInfoProvider.get()
                        );
                    case 5:
                        // A second HTTP setup, separate from id 3, with new common header,
                        // logging, sign and monitor-report interceptors. It is used by
                        // GameCardRepositoryImpl and CardContentRepository.
                        return (T) OkHttpClientFactory.provide(
                                component.retrofitModule,
                                new CommonHeaderInterceptor(),
                                new LoggingInterceptor(),
                                new SignInterceptor(),
                                new MonitorReportInterceptor()
                        );
                    case 6:
                        // Uses the same application context and storage inputs as
                        // RecommendationHelper, and is reached through ids 4 and 12.
                        return (T) new ReportHAExecutorApiImpl(
                                AppContextAccessor.provide(component.applicationModule),
                                StorageFactory.provide(component.databaseModule)
                        );
                    case 7:
                        return (T) StateProviderFactory.provide(component.serviceModule);
                    case 8:
                        return (T) ShortcutRepositoryFactory.provide(component.serviceModule);
                    case 9:
                        return (T) DailyVideoSourceFactory.provide(component.serviceModule);
                    case 10:
                        // Takes a game source from DataModule and a new CardAdConfigInterceptor;
                        // it reads no other provider.
                        return (T) GameRepositoryFactory.provide(
                                component.serviceModule,
                                GameSourceFactory.provide(component.dataModule),
                                new CardAdConfigInterceptor()
                        );
                    case 11:
                        return (T) RecommendationRepositoryFactory.provide(
                                component.serviceModule,
                                component.createWorkerProvider()
                        );
                    case 12:
                        // Shares id 6 with RemoteDataSource.
                        return (T) ReportParamsCallbackFactory.provide(
                                component.databaseModule,
                                component.serviceInfoProvider.get()
                        );
                    case 13:
                        return (T) new AppWidgetLifecycleHandler(AppContextAccessor.provide(component.applicationModule));
                    case 14:
                        // The first request for the game widget refresher builds the whole game
                        // chain on the id 5 client.
                        return (T) new GameWidgetViewModel(
                                component.createServiceDataSource(),
                                AppContextAccessor.provide(component.applicationModule)
                        );
                    case 15:
                        // Reads id 17 through shoppingConfigProvider and id 16 through
                        // createConfigRepository.
                        return (T) new ShoppingWidgetManager(
                                AppContextAccessor.provide(component.applicationModule),
                                component.createConfigRepository(),
                                component.shoppingConfigProvider.get()
                        );
                    case 16:
                        return (T) new ShoppingCardRepositoryImpl(AppContextAccessor.provide(component.applicationModule));
                    case 17:
                        // Reads id 16 twice: once inside createViewModelRepository and once
                        // directly as the third argument.
                        return (T) new ShoppingServiceRepository(
                                component.createViewModelRepository(),
                                AppContextAccessor.provide(component.applicationModule),
                                component.remoteConfigProvider.get()
                        );
                    default:
                        // Reached only if the constructor was given an id outside 0 to 17; the
                        // exception carries that id.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Scoped to one Android Service; build() fails unless setService was given a non-null service.
     */
    public static final class ServiceComponentBuilder implements ServiceComponentCreator {
        Service service;
        private final AppComponentImpl appComponent;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new RecommendServiceComponentImpl(appComponent, service);
        }

        @Override
        public ServiceComponentBuilder setService(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Service-level child that keeps only the parent, which it uses to build a
     * RecommendCardManager for each injection.
     */
    public static final class RecommendServiceComponentImpl extends ServiceComponentBase {
        private final AppComponentImpl appComponent2;
        private final RecommendServiceComponentImpl self = this;

        private RecommendServiceComponentImpl(AppComponentImpl appComponent, Service ignoredService) {
            this.appComponent2 = appComponent;
        }

        @Override
        public void inject(RecommendService instance) {
            injectRecommendService(instance);
        }

        private RecommendService injectRecommendService(RecommendService instance) {
            // createServiceFactory builds a new card manager chain on each call, so two injected
            // RecommendService instances never share one.
            RecommendServiceInjector.injectCardManager(instance, this.appComponent2.createServiceFactory());
            return instance;
        }
    }

    /**
     * Needs no inputs; each build() creates an independent retained component over the same app
     * component.
     */
    public static final class ActivityRetainedComponentBuilder implements ParamsBuilder {
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }

    }

    /**
     * Retained child: it holds one Provider for RetainedLifecycle and hands itself to activity
     * builders, so activities under it reach that same provider.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl self = this;
        private Provider<RetainedLifecycle> cachedProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            // Must run in the constructor so getRetainedLifecycle never reads a null provider.
            initializeProvider();
        }

        @Override
        public RetainedLifecycle getRetainedLifecycle() {
            return cachedProvider.get();
        }

        @Override
        public ActivityComponentCreator activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, self);
        }

        private void initializeProvider() {
            // The cache wrapper belongs to this retained component, so each retained component
            // resolves its lifecycle through its own wrapper.
            cachedProvider = CachingProviders.cache(new ActivityRetainedProvider<>(appComponent, self, 0));
        }

        public static final class ActivityRetainedProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int providerId;

            public ActivityRetainedProvider(
                    AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent,
                    int providerId) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // Only id 0 exists; any other id throws AssertionError carrying the id.
                if (providerId == 0) {
                    return (T) RetainedLifecycleFactory.create();
                }
                throw new AssertionError(providerId);
            }
        }
    }

    /**
     * Builds a view-model component under one retained component; build() fails unless a non-null
     * SavedStateHandle was set.
     */
    public static final class ViewModelComponentBuilder implements ViewModelComponentCreator {
        SavedStateHandle savedStateHandle;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ViewModelComponentBuilder(
                AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle);
        }

        @Override
        public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle instance) {
            this.savedStateHandle = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Holds two providers that are not wrapped in a cache, so each get() returns a new view model.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ViewModelComponentImpl self = this;
        private Provider<AgreementViewModel> agreementViewModelProvider;
        private Provider<PrivacyViewModel> privacyViewModelProvider;

        private ViewModelComponentImpl(
                AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                SavedStateHandle savedStateHandleParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            initialize(savedStateHandleParam);
        }

        @Override
        public Map<String, Provider<ViewModel>> getViewModelProviders() {
            // Keys are the fully qualified class names of the two view models. The raw Provider
            // casts let typed providers sit in a map of Provider<ViewModel>.
            return ProviderMapBuilder.<String, Provider<ViewModel>>withCapacity(2)
                    .put("com.hihonor.servicerecommend.ui.viewModel.AgreementViewModel", (Provider) agreementViewModelProvider)
                    .put("com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel", (Provider) privacyViewModelProvider)
                    .build();
        }

        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // Provider ids 0 and 1 map to AgreementViewModel and PrivacyViewModel in
            // ViewModelProvider2.get.
            agreementViewModelProvider = new ViewModelProvider2<>(appComponent, activityRetainedComponent, self, 0);
            privacyViewModelProvider = new ViewModelProvider2<>(appComponent, activityRetainedComponent, self, 1);
        }

        public static final class ViewModelProvider2<T> implements Provider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelComponentImpl viewModelComponent;
            private final int providerId;

            public ViewModelProvider2(
                    AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent,
                    ViewModelComponentImpl viewModelComponent,
                    int providerId) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // Builds the view model with no arguments; ids other than 0 and 1 throw
                // AssertionError.
                if (providerId == 0) {
                    return (T) new AgreementViewModel();
                } else if (providerId == 1) {
                    return (T) new PrivacyViewModel();
                }
                throw new AssertionError(providerId);
            }
        }
    }

    /**
     * Builds an activity component under one retained component; build() fails unless a non-null
     * Activity was set.
     */
    public static final class ActivityComponentBuilder implements ActivityComponentCreator {
        Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentBuilder(
                AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }


        @Override
        public ActivityComponentBuilder setActivity(Activity instance) {
            this.activity = Preconditions.checkNotNull(instance);
            return this;
        }
    }

    /**
     * Activity-level child that passes its parent and retained component on to the view-model
     * components it creates.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl self = this;

        private ActivityComponentImpl(
                AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                Activity unusedActivity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelFactories.InternalFactory getViewModelFactory() {
            // Passes a fresh ViewModelComponentBuilder on each call, so the factory can build
            // view-model components tied to this activity's retained component.
            return ViewModelFactoryCreator.create(
                    getAgreementTypes(),
                    new ViewModelComponentBuilder(appComponent, activityRetainedComponent)
            );
        }

        @Override
        public void injectUserAgreementActivity(UserAgreementActivity instance) {
        }

        @Override
        public void injectAgreementActivity(AgreementActivity instance) {
        }

        @Override
        public void injectInformationSharedListActivity(InformationSharedListActivity instance) {
        }

        @Override
        public void injectAboutActivity(AboutActivity instance) {
        }

        @Override
        public void injectPrivacyActivity(PrivacyActivity instance) {
        }

        /**
         * Collects ViewModelKeySource.key() and DeviceIdSupplier.get() into a set sized for two,
         * which getViewModelFactory hands to ViewModelFactoryCreator.
         */
        public Set<String> getAgreementTypes() {
            return KeySetBuilder.<String>withCapacity(2)
                    .add(ViewModelKeySource.key())
                    .add(DeviceIdSupplier.get())
                    .build();
        }
    }
}
