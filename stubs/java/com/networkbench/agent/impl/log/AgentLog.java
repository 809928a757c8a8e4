// Stand-in for the APM agent static log helper under its second package.
package com.networkbench.agent.impl.log;

public class AgentLog extends com.networkbench.agent.impl.logging.AgentLog {
}
