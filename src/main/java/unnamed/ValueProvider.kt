/*
 * Looks up an optional value by ItemKey; the shared empty provider wraps an empty map.
 */
package unnamed

interface ValueProvider<out T : Any> {
    fun provide(key: ItemKey): T?

    companion object EmptyProviders {
        val emptyProvider: ValueProvider<Any>
            get() = EMPTY_PROVIDER

        private val EMPTY_PROVIDER: ValueProvider<Any> = MapValueProvider(emptyMap())
    }
}
