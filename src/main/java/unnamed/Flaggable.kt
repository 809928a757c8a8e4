/*
 * Extends Tagable with a single readiness check that implementers must provide.
 */
package unnamed

interface Flaggable : Tagable {
    fun isReady(): Boolean
}
