/*
 * Carries one remote command: its code, its params, a zip flag and a binder for the result
 * callback. executeCommand sends the command to an ISDKServiceInterface on a new thread.
 * onRemoteResult later returns a CallResult to the caller through that binder, compressing large
 * data first and reporting data that is still too large instead of sending it.
 */
package com.hihonor.hos_sdk_base.ipc.model;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.hosmananger.aidl.ISDKServiceInterface;
import com.hihonor.hosmananger.aidl.RemoteCallResultCallBack;

import com.hihonor.hos.utils.ZipUtil;

import unnamed.AidlClientManager;

public class RequestCommand {
    private String cmdCode;
    private String params;
    /**
     * Raw binder of the caller's RemoteCallResultCallBack; it may be null, in which case
     * getRemoteResultCallback returns null and onRemoteResult only logs.
     */
    private IBinder remoteResultCallback;
    private boolean isZip;

    public void onRemoteResult(String pkgName, CallResult result) {
        RemoteCallResultCallBack remoteResultCallback = getRemoteResultCallback();
        if (remoteResultCallback == null) {
            Log.i("onRemoteResult", "onRemoteResult callback is null");
            return;
        }
        // Data whose dataSizeToKb value is above 800 is replaced by its ZipUtil-compressed form; a
        // compression exception is only logged.
        if (AidlClientManager.INSTANCE.dataSizeToKb(result.getData()) > 800) {
            try {
                result.setData(ZipUtil.INSTANCE.compress(result.getData()));
            } catch (Exception e) {
                Log.e("RequestCommand->", "onRemoteResult, error!");
            }
            result.setZip(true);
        }
        // Size is measured again after any compression, so data measuring 900 that compresses to
        // 300 is sent, while data still measuring 1000 or more is not sent at all.
        int size = AidlClientManager.INSTANCE.dataSizeToKb(result.getData());
        if (size < 1000) {
            // remote callback client
            try {
                // A result code of 0 is sent to the remote side as 200; any other code passes
                // through unchanged.
                remoteResultCallback.onRemoteCallResult(pkgName,
                        result.getCode() == 0 ? 200 : result.getCode(),
                        result.getData(), result.getMsg(),
                        result.getZip());
            } catch (RemoteException e) {
                Log.e("RequestCommand->", "onRemoteResult, error!");
            }
        } else {
            // Instead of the data, error code 1004 is raised for this command, and the measured
            // size is reported together with the package name.
            AidlClientManager.INSTANCE.callbackError(1004, this);
            AidlClientManager.INSTANCE.reportDataOverflow(pkgName, size);
        }
    }

    public RequestCommand(String cmdCode,
                          String params,
                          IBinder remoteResultCallback, boolean isZip) {
        this.cmdCode = cmdCode;
        this.params = params;
        this.remoteResultCallback = remoteResultCallback;
        this.isZip = isZip;
    }

    public void executeCommand(ISDKServiceInterface remoteService) {
        // The remote call runs on its own thread, so executeCommand returns at once; every
        // Throwable, including RemoteException, is caught and only logged, so no failure reaches
        // the caller. The last argument is the same number that getVersionCode in HosBaseSdkUtil
        // returns.
        new Thread(() -> {
            try {
                remoteService.callRemote(cmdCode, params, isZip, remoteResultCallback,
                        90014301);
            } catch (Throwable e) {
                Log.e("executeCommand", "executeCommand exception" + e);
            }
        }).start();
    }

    public String getCmdCode() {
        return this.cmdCode;
    }

    public String getParams() {
        return this.params;
    }

    public RemoteCallResultCallBack getRemoteResultCallback() {
        if (remoteResultCallback == null) {
            Log.i("RemoteCallResultCallBack", "remoteResultCallback == null return!");
            return null;
        }
        // Wraps the binder as the AIDL callback interface, which gives a proxy when the callback
        // lives in another process.
        return RemoteCallResultCallBack.Stub.asInterface(remoteResultCallback);
    }

    public boolean isZip() {
        return this.isZip;
    }

    public void setCmdCode(String cmdCode) {
        this.cmdCode = cmdCode;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setZip(boolean zip) {
        this.isZip = zip;
    }
}
