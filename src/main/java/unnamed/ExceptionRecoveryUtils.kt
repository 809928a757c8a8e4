/*
 * Holds two class names resolved when the object initializes, each with a fixed fallback if the
 * lookup throws, plus an identity helper.
 */
package unnamed

internal object ExceptionRecoveryUtils {

    val baseContinuationClassName: String =
        kotlin.runCatching { Class.forName("e6").canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    val recoveryClassName: String =
        kotlin.runCatching { ExceptionRecoveryUtils::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

    /**
     * Returns its argument unchanged.
     */
    fun <E : Throwable> passThrough(exception: E): E = exception

}
