/*
 * Builds every line in write. A null message becomes empty, and arguments are filled in with
 * String.format only when there are some. A throwable's stack trace follows on a new line, and
 * Log.println prints the result at the given priority under the tag HosSdk. The public methods
 * here and in HosErrorLogger only choose the priority and the throwable.
 */
package com.hihonor.hos.utils;

import android.util.Log;

/**
 * Writes the SDK's log lines to the Android log under one tag; a message with arguments is
 * formatted with String.format first.
 */
public final class HosLogger {
    private static final String TAG = "HosSdk";

    private HosLogger() {
    }

    static void write(int priority, Throwable thrown, String message, Object... args) {
        String text = message == null ? "" : message;
        // With no arguments the text is kept raw, so "a %s" without args prints "a %s" instead of
        // failing.
        if (args != null && args.length > 0) {
            try {
                text = String.format(text, args);
            } catch (RuntimeException e) {
                // A message whose placeholders do not fit its arguments is written unformatted.
            }
        }
        if (thrown != null) {
            text = text + '\n' + Log.getStackTraceString(thrown);
        }
        Log.println(priority, TAG, text);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static final class Default {
        private Default() {
        }

        public static void debug(String message, Object... args) {
            write(Log.DEBUG, null, message, args);
        }

        public static void info(String message, Object... args) {
            write(Log.INFO, null, message, args);
        }

        public static void info(Throwable thrown) {
            // With the empty message the line starts with the newline, followed by the stack trace
            // alone.
            write(Log.INFO, thrown, "");
        }

        public static void info(Throwable thrown, String message, Object... args) {
            write(Log.INFO, thrown, message, args);
        }

        public static void warn(String message, Object... args) {
            write(Log.WARN, null, message, args);
        }

        public static void error(String message, Object... args) {
            write(Log.ERROR, null, message, args);
        }
    }
}
