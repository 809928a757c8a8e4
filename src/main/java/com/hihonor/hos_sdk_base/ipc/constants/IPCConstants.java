package com.hihonor.hos_sdk_base.ipc.constants;

/**
 * Values shared by the IPC client; times are in milliseconds.
 */
public final class IPCConstants {
    /**
     * Milliseconds to wait for the host service to connect; also the longest a blocking call waits
     * for its answer.
     */
    public static final long SERVICE_BIND_TIME_OUT = 5000L;

    private IPCConstants() {
    }
}
