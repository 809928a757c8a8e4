package com.hihonor.hos_sdk_base.ipc.model;

/**
 * A result as it crosses the binder: code, data, message and whether data is compressed.
 */
public class CallResult {
    private int code;
    private String data;
    private String msg;
    /**
     * Tells whether data is compressed and has to be expanded before it is read.
     */
    private boolean zip;

    public CallResult(int code, String data, String msg, boolean zip) {
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.zip = zip;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    /**
     * data and zip are settable, so the payload can be swapped for its expanded form; keep zip in
     * step with data.
     */
    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getZip() {
        return zip;
    }

    public void setZip(boolean zip) {
        this.zip = zip;
    }
}
