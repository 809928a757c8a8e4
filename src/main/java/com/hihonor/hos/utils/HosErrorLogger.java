/*
 * Offers many alternative names for logging, in the outer class and in the nested Logger, Logger2
 * and Forest classes. Each method only picks an Android priority and an optional throwable, then
 * forwards to HosLogger.write, which formats and prints the line. The sink and tree types declare
 * no members, and both arrays are created empty.
 */
package com.hihonor.hos.utils;

import android.util.Log;

/**
 * The SDK's second logging front: every form here writes through HosLogger.
 */
public final class HosErrorLogger {
    /**
     * Extra log destinations; none are planted, all lines go to HosLogger.
     */
    public interface LogSink {
    }

    public interface LogTree {
    }

    /**
     * A final array of length zero can never hold a sink.
     */
    public static final LogSink[] sinks = new LogSink[0];
    public static final LogTree[] trees = new LogTree[0];

    private HosErrorLogger() {
    }

    /**
     * Writes at ERROR priority, with the throwable's stack trace on the lines after the formatted
     * message.
     */
    public static void log(Throwable thrown, String message, Object... args) {
        HosLogger.write(Log.ERROR, thrown, message, args);
    }

    /**
     * The short names logD, logI and logE write at DEBUG, INFO and ERROR; debug, info, warn and
     * error below do the same under the usual names.
     */
    public static void logD(String message, Object... args) {
        HosLogger.write(Log.DEBUG, null, message, args);
    }

    public static void logI(String message, Object... args) {
        HosLogger.write(Log.INFO, null, message, args);
    }

    public static void logE(String message, Object... args) {
        HosLogger.write(Log.ERROR, null, message, args);
    }

    public static void debug(String message, Object... args) {
        HosLogger.write(Log.DEBUG, null, message, args);
    }

    public static void info(String message, Object... args) {
        HosLogger.write(Log.INFO, null, message, args);
    }

    public static void info(Throwable thrown, String message, Object... args) {
        HosLogger.write(Log.INFO, thrown, message, args);
    }

    public static void warn(String message, Object... args) {
        HosLogger.write(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        HosLogger.write(Log.ERROR, null, message, args);
    }

    public static final class Logger {
        private Logger() {
        }

        /**
         * Here log writes at INFO, unlike the outer log, which writes at ERROR with a throwable.
         */
        public static void log(String message, Object... args) {
            HosLogger.write(Log.INFO, null, message, args);
        }

        public static void debug(String message, Object... args) {
            HosLogger.write(Log.DEBUG, null, message, args);
        }

        public static void error(String message, Object... args) {
            HosLogger.write(Log.ERROR, null, message, args);
        }
    }

    public static final class Logger2 {
        private Logger2() {
        }

        /**
         * No arguments reach HosLogger.write, so the message never goes through String.format and
         * text such as "100%" is printed as it is.
         */
        public static void logDebug(String message) {
            HosLogger.write(Log.DEBUG, null, message);
        }

        public static void logInfo(String message) {
            HosLogger.write(Log.INFO, null, message);
        }

        public static void logWarn(String message) {
            HosLogger.write(Log.WARN, null, message);
        }

        public static void logError(String message) {
            HosLogger.write(Log.ERROR, null, message);
        }
    }

    public static final class Forest {
        private Forest() {
        }

        /**
         * Gives the same output as the outer log: ERROR priority plus the stack trace.
         */
        public static void error(Throwable thrown, String message, Object... args) {
            HosLogger.write(Log.ERROR, thrown, message, args);
        }
    }
}
