/*
 * Carries the host's answer in public mutable fields; isSuccess compares the code with 200 only,
 * so for example 201 or 204 counts as failure.
 */
package com.hihonor.hos_sdk_base.ipc.model;

/**
 * The host's answer to one request; code 200 means success.
 */
public class HosResponse {
    public int code;
    public String message;
    public String data;

    public HosResponse(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public Boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "HosResponse(code=" + code + ", message=" + message + ", data=" + data + ")";
    }
}
