/*
 * Static logging front end that prefixes each message with log_hos_sdk-> and forwards it with its
 * arguments to HosLogger.Default at debug, info or error level. The short names d, i, e, debug and
 * info, and the Companion instance methods, each delegate to logDebug, logInfo or logError, so the
 * prefix is added in one place.
 */
package com.hihonor.hos.utils;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HosLog {
    public static void logInfo(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // HosLogger receives a copy of the argument array rather than the caller's array; a null
        // array fails the check above first.
        HosLogger.Default.info("log_hos_sdk->" + message, Arrays.copyOf(args, args.length));
    }

    public static void logError(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        HosLogger.Default.error("log_hos_sdk->" + message, Arrays.copyOf(args, args.length));
    }

    public static void logDebug(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        HosLogger.Default.debug("log_hos_sdk->" + message, Arrays.copyOf(args, args.length));
    }

    /**
     * HosLogger writes straight to the Android log and keeps no state, so there is nothing to set
     * up before a line is written.
     */
    public static void prepare() {
    }

    public static void d(String message, Object... args) {
        logDebug(message, args);
    }

    public static void i(String message, Object... args) {
        logInfo(message, args);
    }

    public static void e(String message, Object... args) {
        logError(message, args);
    }

    public static void debug(String message, Object... args) {
        logDebug(message, args);
    }

    public static void info(String message, Object... args) {
        logInfo(message, args);
    }

    public static final Companion Companion = new Companion();

    /**
     * Instance-style aliases for callers that reach logging through HosLog.Companion.
     */
    public static final class Companion {
        public void logD(String message, Object... args) {
            logDebug(message, args);
        }

        public void logI(String message, Object... args) {
            logInfo(message, args);
        }

        public void logE(String message, Object... args) {
            logError(message, args);
        }

        /**
         * Unlike the other methods, the throwable goes to HosLogger at info level without the
         * log_hos_sdk-> prefix.
         */
        public void logThrowable(Throwable thrown) {
            HosLogger.Default.info(thrown);
        }
    }
}
