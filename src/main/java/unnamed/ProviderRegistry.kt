package unnamed

import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher as MainTaskDispatcher

object ProviderRegistry {
    @JvmStatic
    val primaryProvider: TaskDispatcher = Dispatchers.Default

    /**
     * Unlike the other providers, this one is not exposed as a static field to Java.
     */
    val secondaryProvider: TaskDispatcher = Dispatchers.Unconfined

    @JvmStatic
    val tertiaryProvider: TaskDispatcher = Dispatchers.IO

    @JvmStatic
    val defaultProvider: MainTaskDispatcher
        get() = Dispatchers.Main
}
