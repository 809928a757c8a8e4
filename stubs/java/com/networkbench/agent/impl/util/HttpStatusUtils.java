// Stand-in for the APM agent HTTP status rule: 4xx and 5xx are abnormal.
package com.networkbench.agent.impl.util;

public final class HttpStatusUtils {
    private HttpStatusUtils() {
    }

    public static boolean isAbnormalStatus(int status) {
        return status >= 400;
    }
}
