// Stand-in for the APM agent configuration: switches default to off until the agent is started.
package com.networkbench.agent.impl.util;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.ColdLaunchCalcType;
import com.networkbench.agent.impl.log.AgentLogger;
import com.networkbench.agent.impl.logging.LoggerFactory;

public final class AgentConfig {
    public static final com.networkbench.agent.impl.logging.AgentLogger logger = LoggerFactory.getLogger();
    public static final AgentLogger log = LoggerFactory.getLogger();
    private static final AgentConfig INSTANCE = new AgentConfig();

    public volatile Context context;
    public volatile boolean agentEnabled;
    public volatile boolean errorReportEnabled;
    public volatile boolean detailEnabled;
    public volatile boolean pageTraceEnabled;
    public volatile boolean customActionEnabled;
    public volatile boolean jsInjectionDisabled = true;
    public volatile boolean startDataSendDisabled = true;
    public volatile boolean extendedStartDataEnabled;
    public volatile String userId;
    public volatile ColdLaunchCalcType coldLaunchCalcType = ColdLaunchCalcType.COLD_LAUNCH_CALC_ALL;

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public boolean isAgentEnabled() {
        return agentEnabled;
    }

    public boolean isErrorReportEnabled() {
        return errorReportEnabled;
    }

    public boolean isDetailEnabled() {
        return detailEnabled;
    }

    public boolean isPageTraceEnabled() {
        return pageTraceEnabled;
    }

    public boolean isCustomActionEnabled() {
        return customActionEnabled;
    }

    public boolean isJsInjectionDisabled() {
        return jsInjectionDisabled;
    }

    public boolean isStartDataSendDisabled() {
        return startDataSendDisabled;
    }

    public boolean isExtendedStartDataEnabled() {
        return extendedStartDataEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public ColdLaunchCalcType getColdLaunchCalcType() {
        return coldLaunchCalcType;
    }
}
