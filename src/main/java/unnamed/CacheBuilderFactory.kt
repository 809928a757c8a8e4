/*
 * Each invocation returns a new CacheBuilder.Builder seeded from the wrapped source builder.
 */
package unnamed

internal class CacheBuilderFactory(private val source: CacheBuilder<Any?, Any?, Any?>) :
    () -> CacheBuilder.Builder<Any?, Any?, Any?> {

    override fun invoke(): CacheBuilder.Builder<Any?, Any?, Any?> {
        val builder: CacheBuilder.Builder<Any?, Any?, Any?> = CacheBuilder.Builder(source)
        return builder
    }
}
