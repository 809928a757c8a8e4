package unnamed

/**
 * A screen state that a [BaseViewModel] holds and publishes.
 */
interface UiState
