package unnamed

import kotlin.jvm.JvmInline

/**
 * A result of a channel operation.
 */
@JvmInline
public value class ChannelResult<out T : Any> internal constructor(private val holder: Any?) {

    /** `true` if the attempt has succeeded. */
    public val isSuccess: Boolean get() = holder !is Failed

    /** Returns `true` if the channel is closed. */
    public val isClosed: Boolean get() = holder is Closed

    /**
     * Returns the successfully enqueued/received element if this result [isSuccess]
     * or throws the closed cause exception if this result [isClosed].
     */
    fun getOrThrow(): T {
        // Closed extends Failed, so any holder that is not Failed is the value itself.
        if (holder !is Failed) return holder as T
        // Closed with a null cause falls through to error() below.
        if (holder is Closed && holder.cause != null) throw holder.cause
        error("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    /**
     * Returns a cause exception if this result [isClosed] or `null` if the channel is not closed.
     */
    public val exceptionOrNull: Throwable? get() = (holder as? Closed)?.cause

    /**
     * Only Closed gets its own text, so a plain failure prints as "Value(Failed)".
     */
    override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    /** Companion object for [ChannelResult] class. */
    public companion object {
        /**
         * One shared instance serves every failure without a cause. Closed results are created for
         * each call.
         */
        private val FAILED: Failed = Failed()

        /** Returns a failed channel result without cause. */
        public fun <E : Any> failure(): ChannelResult<E> =
            ChannelResult(FAILED)

        /** Returns a closed channel result with a specified [cause]. */
        public fun <E : Any> closed(cause: Throwable?): ChannelResult<E> =
            ChannelResult(Closed(cause))

        /** Returns a successful channel result with the specified [value]. */
        public fun <E : Any> success(value: E): ChannelResult<E> =
            ChannelResult(value)
    }

    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * Equality compares only the cause, so two closed results with equal causes are equal.
     */
    internal class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?) = other is Closed && cause == other.cause
        override fun hashCode() = cause?.hashCode() ?: 0
        override fun toString() = "Closed($cause)"
    }
}
