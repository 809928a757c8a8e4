// Stand-in for the APM agent upload response.
package com.networkbench.agent.impl.harvest;

public class HarvestResponse {
    private final int statusCode;

    public HarvestResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode >= 200 && statusCode < 300;
    }

    /** The collector rejected the payload itself; resending it would not help. */
    public boolean isDataError() {
        return statusCode == 400 || statusCode == 422;
    }
}
