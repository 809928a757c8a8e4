/*
 * Exposes fixed coroutine dispatchers under neutral names. The Default, Unconfined and IO
 * dispatchers are read once at load, while Main is looked up on each access.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object ProviderRegistry {
    @JvmStatic
    val primaryProvider: CoroutineDispatcher = Dispatchers.Default

    val secondaryProvider: CoroutineDispatcher = Dispatchers.Unconfined

    @JvmStatic
    val tertiaryProvider: CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    val defaultProvider: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
