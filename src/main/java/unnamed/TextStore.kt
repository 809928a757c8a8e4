/*
 * Holds one mutable string that the whole process shares.
 */
package unnamed

object TextStore {
    var value: String = ""
}
