package unnamed

object ProviderRegistry {
    @JvmStatic
    val primaryProvider: TaskDispatcher = DefaultTaskScheduler.instance

    /**
     * Unlike the other providers, this one is not exposed as a static field to Java.
     */
    val secondaryProvider: TaskDispatcher = UnconfinedTaskDispatcher.instance

    @JvmStatic
    val tertiaryProvider: TaskDispatcher = IoTaskScheduler.instance

    @JvmStatic
    val defaultProvider: MainTaskDispatcher
        get() = MainDispatcherHolder.dispatcher
}
