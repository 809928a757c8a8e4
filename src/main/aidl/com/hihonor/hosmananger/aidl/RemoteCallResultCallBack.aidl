package com.hihonor.hosmananger.aidl;

interface RemoteCallResultCallBack {
    void onRemoteCallResult(String callId, int resultCode, String data, String msg, boolean isGzip);
}
