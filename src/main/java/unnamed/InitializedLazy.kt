/*
 * A Lazy whose value is given up front, so it always reports initialized.
 */
package unnamed

import java.io.Serializable

class InitializedLazyImpl<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
