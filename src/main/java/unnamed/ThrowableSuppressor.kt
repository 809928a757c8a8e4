/*
 * Adds suppressed exceptions through reflection. Throwable's public methods are scanned once, when
 * ThrowableMethods is first used, for addSuppressed(Throwable) and getSuppressed. If addSuppressed
 * is not found, the call does nothing. createSink returns a DefaultSuppressionSink, and subclasses
 * may override either method.
 */
package unnamed

import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
    ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
}
    open fun createSink(): SuppressionSink {
    return DefaultSuppressionSink()
}
    private object ThrowableMethods {
            val addSuppressedMethod: Method?

            val getSuppressedMethod: Method?

            init {
        val throwableMethods = Throwable::class.java.methods

        var sa: Method? = null

        for (method in throwableMethods) {
            if ((method.getName() == "addSuppressed") &&
                method.getParameterTypes().single() == Throwable::class.java) {
                sa = method
                break
            }
        }

        addSuppressedMethod = sa

        var ga: Method? = null

        for (method in throwableMethods) {
            // Matched by name alone; the parameter list is not checked.
            if (method.getName() == "getSuppressed") {
                ga = method
                break
            }
        }

        getSuppressedMethod = ga
    }

        }
}
