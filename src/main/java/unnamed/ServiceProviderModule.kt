package unnamed

/**
 * Each provider builds a new instance per call. Use cases get their repository from the caller.
 */
class ServiceProviderModule {

    /**
     * CardAdUseCase is built without a repository.
     */
    fun provideCardAdUseCase(): CardAdUseCase {
        return CardAdUseCase()
    }

    fun provideCardContentsUseCase(recommendCardCardRepository: RecommendCardRepository): CardContentsUseCase {
        return CardContentsUseCase(recommendCardCardRepository)
    }

    fun provideConfigUseCase(configRepository: ConfigRepository): ConfigUseCase {
        return ConfigUseCase(configRepository)
    }

    fun provideFastServiceUseCase(fastServiceRepository: FastServiceRepository): FastServiceUseCase {
        return FastServiceUseCase(fastServiceRepository)
    }

    fun provideMonitorLinkUseCase(monitorLinkRepository: MonitorLinkRepository): MonitorLinkUseCase {
        return MonitorLinkUseCase(monitorLinkRepository)
    }
}
