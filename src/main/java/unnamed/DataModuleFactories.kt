/*
 * Static entry points that each forward their arguments to one method of DataModule or
 * UseCaseFactory, so they can be called by class without an instance.
 */
package unnamed

import android.content.Context

/**
 * Adapts AppConfigRepository to WorkerProvider through DataModule.
 */
object WorkerProviderFactory {
    @JvmStatic
    fun provide(module: DataModule, repository: AppConfigRepository): WorkerProvider = module.provideConfigUseCase(repository)
}

object ReportUseCaseFactory {
    @JvmStatic
    fun provide(module: DataModule, repository: DefaultReportUseCase): ReportUseCase = module.provideFastServiceUseCase(repository)
}

object GameSourceFactory {
    @JvmStatic
    fun provide(module: DataModule) = module.provideCardAdUseCase()
}

/**
 * The agreement check runs each time the lambda is invoked, not when the interceptor is built.
 */
object StorageFactory {
    /** Holds analytics back until the user has agreed. */
    @JvmStatic
    fun provide(module: UseCaseFactory) = ReportInterceptor { !AgreementState.isAgreed() }
}

/**
 * Passes the context straight through to UseCaseFactory.createStatusFlow.
 */
object ExposureCallbackFactory {
    @JvmStatic
    fun provide(module: UseCaseFactory, context: Context) = module.createStatusFlow(context)
}

object FastServiceCallbackFactory {
    @JvmStatic
    fun provide(module: UseCaseFactory, context: Context, useCase: ReportUseCase) = module.createFastServiceFlow(context, useCase)
}

object ReportParamsCallbackFactory {
    @JvmStatic
    fun provide(module: UseCaseFactory, executor: RecallReport) = module.createReportFlow(executor)
}
