/*
 * Small DI modules, most without members, and static factories that forward to the two modules
 * with a provider method.
 */
package unnamed

/** Binds the service locator's state provider. */
class ServiceModule {
    /**
     * Returns whatever AppContainer holds rather than building a new provider.
     */
    fun provideStateProvider(): StateProvider = AppContainer.stateProvider()
}

/** Binds the cloud configuration service. */
class ConfigModule {
    /**
     * The service is created from the passed dispatcher on each call.
     */
    fun provideConfigRetrofitService(dispatcher: RequestDispatcher): ConfigRetrofitService =
        dispatcher.create(ConfigRetrofitService::class.java)
}

class ContextModule

class ConverterModule

class InterceptorModule

class GameCardModule

class ViewModelModule

object StateProviderFactory {
    @JvmStatic
    fun provide(module: ServiceModule) = module.provideStateProvider()
}

object ConfigRetrofitServiceFactory {
    @JvmStatic
    fun provide(module: ConfigModule, dispatcher: RequestDispatcher) = module.provideConfigRetrofitService(dispatcher)
}
