/*
 * Forwards monitor messages to HosErrorLogger.Logger at log, error or debug level with a fixed
 * prefix, passing a copy of the arguments.
 */
package com.hihonor.hos.utils;

import java.util.Arrays;

public final class HosMonitorLogger {
    public static void logMessage(String message, Object... args) {
        HosErrorLogger.Logger.log("log_hos_monitor->".concat(message), Arrays.copyOf(args, args.length));
    }

    /**
     * Logs one fixed invalid-state text with only the given arguments.
     */
    public static void logInvalidState(Object... args) {
        HosErrorLogger.Logger.error("log_hos_monitor->ExpandChangeListener->onChangeEvent->is invalid state", Arrays.copyOf(args, args.length));
    }

    public static void logDebugMessage(String message, Object... args) {
        HosErrorLogger.Logger.debug("log_hos_monitor->".concat(message), Arrays.copyOf(args, args.length));
    }

}
