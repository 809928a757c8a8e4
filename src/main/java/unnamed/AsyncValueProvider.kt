/*
 * Supplies certificate data through a suspending call that may yield null.
 */
package unnamed

interface AsyncValueProvider {
    suspend fun awaitValue(): CertData?
}
