/*
 * A CancellationException tied to the Job it reports. Equality and hashing use the message, the
 * job and the cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public class JobCancellationException public constructor(
    message: String, cause: Throwable?, public val job: Job
) : CancellationException(message) {
    init {
        // The superclass gets only the message, so the cause is attached here and only when
        // present; initCause accepts one call.
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is JobCancellationException &&
            other.message == message && other.job == job && other.cause == cause

    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"

    /**
     * Stores an empty trace instead of capturing the stack, so building one of these stays cheap.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
