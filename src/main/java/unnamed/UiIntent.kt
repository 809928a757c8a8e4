package unnamed

/**
 * An action dispatched to a [BaseViewModel], which reduces it into the next [UiState].
 */
interface UiIntent
