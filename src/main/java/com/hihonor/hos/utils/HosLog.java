package com.hihonor.hos.utils;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Prefixes every message with "log_hos_sdk->". The args array is copied before it is passed to
 * HosLogger.Default.
 */
public final class HosLog {
    public static void logInfo(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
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
}
