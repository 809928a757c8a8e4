package com.hihonor.hosmananger.aidl;

interface ISDKServiceInterface {
    void callRemote(String cmdCode, String params, boolean isZip, IBinder callback, int sdkVersion);
}
