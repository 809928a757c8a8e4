// Stand-in for the APM agent cold-launch measuring mode.
package com.networkbench.agent.impl.instrumentation;

public enum ColdLaunchCalcType {
    COLD_LAUNCH_CALC_ALL,
    COLD_LAUNCH_ONLY_CALC_ACTIVITY,
    COLD_LAUNCH_ONLY_CALC_APPLICATION
}
