/*
 * Builds each use case by hand, passing the given repository or source straight to its
 * constructor. Every call returns a new instance, and nothing is cached.
 */
package unnamed

class DataModule {

    fun provideCardAdUseCase(): CardAdUseCase {
        return CardAdUseCase()
    }

    fun provideCardContentsUseCase(recommendCardCardRepository: CardContentRepository): CardContentsUseCase {
        return CardContentsUseCase(recommendCardCardRepository)
    }

    fun provideConfigUseCase(configRepository: ConfigSource): ConfigUseCase {
        return ConfigUseCase(configRepository)
    }

    /**
     * The fast-service fetcher is passed to ReportUseCase.
     */
    fun provideFastServiceUseCase(fastServiceRepository: FastServiceFetcher): ReportUseCase {
        return ReportUseCase(fastServiceRepository)
    }

    fun provideMonitorLinkUseCase(monitorLinkRepository: MonitorLinkRepository): MonitorLinkUseCase {
        return MonitorLinkUseCase(monitorLinkRepository)
    }
}
