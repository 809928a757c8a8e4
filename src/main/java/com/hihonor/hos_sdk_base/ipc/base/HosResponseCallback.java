package com.hihonor.hos_sdk_base.ipc.base;

import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

/**
 * Receives the response of an enqueued call.
 */
public abstract class HosResponseCallback {
    /**
     * Check isSuccess before reading data.
     */
    public abstract void onResponse(HosResponse response);
}
