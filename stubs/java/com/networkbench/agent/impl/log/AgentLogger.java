// Stand-in for the APM agent logger interface under its second package.
package com.networkbench.agent.impl.log;

public interface AgentLogger extends com.networkbench.agent.impl.logging.AgentLogger {
}
