/*
 * Holds one shared DefaultThrowableSuppressor, exposed to Java as a static field.
 */
package unnamed

object DefaultProviderHolder {
    @JvmField
    val defaultProvider: ThrowableSuppressor = DefaultThrowableSuppressor()
}
