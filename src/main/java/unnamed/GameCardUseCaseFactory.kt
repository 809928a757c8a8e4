/*
 * Supplies a GameCardUseCase built around the given GameCardRepositoryImpl.
 */
package unnamed

object GameCardUseCaseFactory {
    @JvmStatic
    fun provide(module: GameCardModule, repository: GameCardRepositoryImpl) = GameCardUseCase(repository)
}
