/*
 * Throwable handler; subclasses implement both the function's invoke and onThrowable.
 */
package unnamed

abstract class ThrowableCallback : (Throwable) -> Unit {

    abstract fun onThrowable(throwable: Throwable)
}
