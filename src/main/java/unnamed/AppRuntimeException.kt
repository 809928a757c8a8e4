/*
 * Declares an open unchecked exception type that carries no message or cause.
 */
package unnamed

open class AppRuntimeException : RuntimeException()
