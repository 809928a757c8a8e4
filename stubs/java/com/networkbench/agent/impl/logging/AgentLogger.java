// Stand-in for the APM agent logger interface.
package com.networkbench.agent.impl.logging;

public interface AgentLogger {
    void debug(String message);

    void debug(String message, Throwable cause);

    void info(String message);

    void warn(String message);

    void warn(String message, Object[] args);

    void error(String message);

    void error(String message, Throwable cause);
}
