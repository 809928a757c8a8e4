// Stand-in for the APM agent logger factory: one logger writing to android.util.Log under tag "NBSAgent".
package com.networkbench.agent.impl.logging;

import android.util.Log;

import java.util.Arrays;

public final class LoggerFactory {
    private static final com.networkbench.agent.impl.log.AgentLogger LOGGER = new com.networkbench.agent.impl.log.AgentLogger() {
        @Override
        public void debug(String message) {
            Log.d(TAG, message);
        }

        @Override
        public void debug(String message, Throwable cause) {
            Log.d(TAG, message, cause);
        }

        @Override
        public void info(String message) {
            Log.i(TAG, message);
        }

        @Override
        public void warn(String message) {
            Log.w(TAG, message);
        }

        @Override
        public void warn(String message, Object[] args) {
            Log.w(TAG, message + " " + Arrays.toString(args));
        }

        @Override
        public void error(String message) {
            Log.e(TAG, message);
        }

        @Override
        public void error(String message, Throwable cause) {
            Log.e(TAG, message, cause);
        }
    };
    private static final String TAG = "NBSAgent";

    private LoggerFactory() {
    }

    public static com.networkbench.agent.impl.log.AgentLogger getLogger() {
        return LOGGER;
    }
}
