// Stand-in for the APM agent static log helper.
package com.networkbench.agent.impl.logging;

public class AgentLog {
    public static void debug(String message) {
        LoggerFactory.getLogger().debug(message);
    }

    public static void info(String message) {
        LoggerFactory.getLogger().info(message);
    }

    public static void warn(String message) {
        LoggerFactory.getLogger().warn(message);
    }
}
