/*
 * Wraps an IllegalAccessException as the cause of a general Exception.
 */
package unnamed

public class IllegalAccessWrapException(
    cause: IllegalAccessException
) : Exception(cause)
