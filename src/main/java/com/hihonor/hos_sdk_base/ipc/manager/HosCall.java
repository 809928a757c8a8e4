/*
 * Wraps one request and runs it through a new CallTask on each call: enqueue runs it
 * asynchronously with the callback, and execute runs it synchronously with no callback and returns
 * the HosResponse.
 */
package com.hihonor.hos_sdk_base.ipc.manager;

import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import unnamed.CallTask;

public class HosCall {
    private final HosRequest request;

    public HosCall(HosRequest request) {
        this.request = request;
    }

    public void enqueue(HosResponseCallback callback) {
        new CallTask(request, callback).enqueue();
    }

    public HosResponse execute() {
        return new CallTask(request, null).execute();
    }
}
