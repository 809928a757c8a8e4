/*
 * A static helper that always returns a null ProvidedValue.
 */
package unnamed

object NullProvider {
    @JvmStatic
    fun empty(): ProvidedValue? = null
}
