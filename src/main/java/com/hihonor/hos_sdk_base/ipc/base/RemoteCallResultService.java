/*
 * Receives remote call results through the AIDL callback stub, decompressing gzip payloads with
 * ZipUtil and handing the first result as a CallResult to the subclass's callResult.
 */
package com.hihonor.hos_sdk_base.ipc.base;

import android.util.Log;

import com.hihonor.hos_sdk_base.ipc.model.CallResult;
import com.hihonor.hosmananger.aidl.RemoteCallResultCallBack;

import java.io.IOException;

import com.hihonor.hos.utils.ZipUtil;

public abstract class RemoteCallResultService extends RemoteCallResultCallBack.Stub {
    private static final String TAG = "RemoteCallResultService->";

    /**
     * Set on the first callback and never cleared here, so every later onRemoteCallResult on this
     * instance returns at once.
     */
    private boolean onInterceptor = false;

    @Override
    public void onRemoteCallResult(String callId, int resultCode, String rspStr, String routerRestName, boolean isGzip) {
        Log.i(TAG,"onInterceptor"+onInterceptor);
        if (onInterceptor){return;}
        onInterceptor = true;
        String result = rspStr;
        if (isGzip) {
            try {
                result = ZipUtil.INSTANCE.uncompress(rspStr);
            } catch (IOException e) {
                Log.e(TAG, "onRemoteCallResult, error! " + e.getMessage());
            }
        }
        callResult(callId, new CallResult(resultCode, result, routerRestName, isGzip));
    }

    public abstract void callResult(String callId, CallResult result);
}
