/*
 * Singleton client that runs RequestCommands on a remote AIDL service and binds to that service on
 * demand. callRemote checks a request, compresses large params and rejects oversized ones. It then
 * either executes the request on the live service or queues it in pendingRequests while
 * bindService runs. ServiceConnectionImpl drains the queue once the service connects. A failed
 * bind, a timeout and a null binding all go through clearAndResetState, which reports an error
 * code to queued requests and returns to the unbound state. bindState, service, the queue and the
 * posted timeout are shared by all these paths.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants;
import com.hihonor.hos_sdk_base.ipc.model.CallResult;
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand;
import com.hihonor.hos.utils.ZipUtil;
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;
import com.hihonor.hosmananger.aidl.ISDKServiceInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description AIDL 客户端SDK处理通信逻辑管理
 */
@NBSInstrumented
public final class AidlClientManager {

    /**
     * 单例
     */
    public static final AidlClientManager INSTANCE = new AidlClientManager();

    /**
     * 服务对象
     */
    public ISDKServiceInterface service = null;

    /**
     * 请求指令执行队列
     */
    public final CopyOnWriteArraySet<RequestCommand> pendingRequests = new CopyOnWriteArraySet<>();

    /**
     * 服务绑定状态: 1 已绑定, 2 未绑定, 3 绑定中
     */
    public int bindState = 2;

    /**
     * 主线程handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 绑定服务超时任务
     */
    public final Runnable bindTimeoutTask = this::onBindTimeout;

    /**
     * 绑定服务获取服务对象监听类
     */
    public final ServiceConnectionImpl serviceConnection = new ServiceConnectionImpl();

    /**
     * 远程调用, 远程执行指令
     */
    public final void callRemote(RequestCommand request) {
        // Without the provider's context nothing can be bound, so the request is dropped without
        // any callback.
        Context context = ContextProvider.getInstance().context;
        if (context == null) {
            Log.i("AIDLClientManager", "context is null return!");
            return;
        }
        Pair<String, String> nameStringPair = HosBaseSdkUtil.actionAndPackageNamePair(context);
        String action = nameStringPair.first;
        String packageName = nameStringPair.second;
        Log.i("AIDLClientManager", "callRemote action = ," + action + " packageName = " + packageName);
        // A missing action or package only matters while unbound. Error type 1 reports 1006 to
        // this request alone, since it was never queued.
        if (bindState == 2 && (action.isEmpty() || packageName.isEmpty())) {
            Log.i("AIDLClientManager", "service is not exist or context is null");
            clearAndResetState(1, request);
            return;
        }
        // Validation failures call back only this request, with 1001 for an empty command or 1005
        // for null or empty params, and leave the binding untouched.
        String cmdCode = request.getCmdCode();
        if (cmdCode.isEmpty()) {
            callbackError(1001, request);
            Log.i("AIDLClientManager", "cmdCode is Empty return!");
            return;
        }
        String originParams = request.getParams();
        if (originParams == null || originParams.isEmpty()) {
            callbackError(1005, request);
            Log.i("AIDLClientManager", "params is Empty return!");
            return;
        }
        // 参数超过 800KB 时压缩
        if (dataSizeToKb(originParams) > 800) {
            // Only sizes above 800 after truncating division are compressed: 410,000 chars encode
            // to 820,002 UTF-16 bytes, which counts as 800 KB, so those params are sent
            // uncompressed.
            try {
                request.setParams(ZipUtil.INSTANCE.compress(originParams));
            } catch (Exception e) {
                Log.e("AIDLClientManager", "ZipUtil.compress error" + e);
            }
            request.setZip(true);
        }
        // IPC 传输的数据需小于 1000KB, 按 UTF-16 字节数计算
        int paramSize = dataSizeToKb(request.getParams());
        // The limit is checked on the possibly compressed params. At 1000 KB or more the caller
        // gets 1004, and the overflow is reported as a separate remote command.
        if (paramSize >= 1000) {
            callbackError(1004, request);
            reportDataOverflow(cmdCode, paramSize);
            return;
        }
        Log.i("AIDLClientManager", "callRemote bindState : " + bindState);
        // State 1 executes at once if the binder is alive. State 2 queues the request and starts a
        // bind. State 3 only queues, because the bind already in progress drains the queue when it
        // connects.
        switch (bindState) {
            case 1:
                if (service != null) {
                    IBinder iBinder = service.asBinder();
                    if (iBinder != null && iBinder.isBinderAlive()) {
                        request.executeCommand(service);
                    } else {
                        // bindState状态为已绑定但service失活了
                        Log.i("AIDLClientManager", "dealWithRequest, service is not run");
                        // A dead binder is dropped and the request is queued, but no bind starts
                        // here; the request waits in the queue until a bind started elsewhere
                        // connects.
                        mainHandler.removeCallbacks(bindTimeoutTask);
                        service = null;
                        bindState = 2;
                        pendingRequests.add(request);
                        return;
                    }
                } else {
                    // Bound state with a null service is handled like unbound.
                    pendingRequests.add(request);
                    bindService();
                }
                break;
            case 2:
                pendingRequests.add(request);
                bindService();
                break;
            case 3:
                pendingRequests.add(request);
                break;
            default:
                Log.i("AIDLClientManager", "dealWithRequest, default");
        }
    }

    /**
     * Posted by bindService. If it fires before a connection callback removes it, every queued
     * request gets 1011 and the state resets.
     */
    private void onBindTimeout() {
        clearAndResetState(5, null);
    }

    /**
     * 绑定服务
     */
    public final void bindService() {
        Log.i("AIDLClientManager", "bindService");
        Context context = ContextProvider.getInstance().context;
        if (context == null) {
            Log.i("AIDLClientManager", "context is null return!");
            return;
        }
        Pair<String, String> nameStringPair = HosBaseSdkUtil.actionAndPackageNamePair(context);
        String actionString = nameStringPair.first;
        String packageName = nameStringPair.second;
        Log.i("AIDLClientManager", "bindService action = " + actionString + "packageName = " + packageName);
        try {
            Intent intent = new Intent(actionString);
            intent.setPackage(packageName);
            // State 3 makes later callRemote calls queue instead of starting a second bind. The
            // timeout is armed before binding so the connection callback can cancel it.
            bindState = 3;
            mainHandler.postDelayed(bindTimeoutTask,
                    IPCConstants.SERVICE_BIND_TIME_OUT);
            // The service receives a fixed SDK version number and this app's package name as
            // extras.
            intent.putExtra("sdkVersion", 90014301);
            intent.putExtra("appName",
                    context.getApplicationInfo().packageName);
            boolean isConnected = context.bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
            Log.i("AIDLClientManager", "bindService isConnected : " + isConnected);
            // A false return means no binding was started; every queued request gets 1008 and the
            // timeout is cancelled by the reset.
            if (!isConnected) {
                clearAndResetState(2, null);
            }
        } catch (Exception e) {
            // An exception from building the intent or from binding reports 1009 to the queue and
            // resets the state.
            Log.e("AIDLClientManager", "bindService exception" + e);
            clearAndResetState(3, null);
        }

    }

    /**
     * 解绑服务
     */
    public final void unbindService() {
        Context context = ContextProvider.getInstance().context;
        Log.i("AIDLClientManager", "unbindService");
        if (context == null) {
            Log.i("AIDLClientManager", "context is null");
            return;
        }
        // When already unbound there is nothing to release, so only the state is cleared. Error
        // type 0 drops queued requests without calling them back.
        if (bindState == 2) {
            clearAndResetState(0, null);
            return;
        }
        try {
            context.unbindService(serviceConnection);
            clearAndResetState(0, null);
        } catch (Exception e) {
            // A failed unbind still resets the state, but it reports 1010 to the queued requests.
            Log.e("AIDLClientManager", "unbindService exception" + e);
            clearAndResetState(4, null);
        }

    }

    /**
     * Returns the UTF-16 byte length divided by 1024, truncated. Java's UTF-16 encoding adds a
     * 2-byte byte order mark, so "ab" counts as 6 bytes, which is 0 KB. Null counts as 0.
     */
    public final int dataSizeToKb(String params) {
        if (params == null) {
            Log.i("AIDLClientManager", "dataSizeToKB, params is null");
            return 0;
        }
        int dataSize = params.getBytes(StandardCharsets.UTF_16).length;
        Log.i("AIDLClientManager", "dataSizeToKB, dataSize = " + dataSize);
        return dataSize / 1024;
    }

    /**
     * Reports the code to each queued request without removing any; clearAndResetState empties the
     * queue afterward.
     */
    public final void callbackAllError(int errorCode) {
        Log.i("AIDLClientManager", "forEachCallError requestQueue size : " + pendingRequests.size());
        for (RequestCommand command : pendingRequests) {
            callbackError(errorCode, command);
        }
    }

    /**
     * Requests without a result callback are skipped silently. A null cmdCode is passed on as an
     * empty string.
     */
    public final void callbackError(int errorCode, RequestCommand request) {
        Log.i("AIDLClientManager", "callbackError errorCode : " + errorCode);
        if (request.getRemoteResultCallback() == null) {
            Log.i("AIDLClientManager", "callback is null");
            return;
        }
        String cmdCode = request.getCmdCode() != null ? request.getCmdCode() : "";
        CallResult callResult = new CallResult(errorCode, null, "failed", false);
        request.onRemoteResult(cmdCode, callResult);
    }

    /**
     * Sends an exeExceptionTrack command through callRemote, so it is queued or executed like any
     * other request. Its extra field reads like dataSize=1200,cmdCode=x.
     */
    public final void reportDataOverflow(String cmdCode, int datasize) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("exceptionName", "IPCDataOverflow");
            extra.put("extra", "dataSize" + "=" + datasize + ",cmdCode" + "=" + cmdCode);
        } catch (JSONException e) {
            Log.i("AIDLClientManager", "dealWithTooLargeData,JSONException " + e);
        }
        callRemote(new RequestCommand("exeExceptionTrack", NBSJSONObjectInstrumentation.toString(extra), null, false));
    }

    /**
     * The error type picks what is reported. Type 0 reports nothing, and type 1 reports 1006 to
     * the given request only. Types 2 to 6 report 1008, 1009, 1010, 1011 and 1013 to every queued
     * request. Callbacks run before the queue is cleared below.
     */
    public final void clearAndResetState(int errorType, RequestCommand request) {
        switch (errorType) {
            case 0:
                Log.i("AIDLClientManager", "clearAndResetState,DEFAULT_TYPE");
                break;
            case 1:
                callbackError(1006, request);
                Log.i("AIDLClientManager", "clearAndResetState,SERVICE_NOT_EXIST");
                break;
            case 2:
                callbackAllError(1008);
                Log.i("AIDLClientManager", "clearAndResetState,SERVICE_CONNECT_FAILED");
                break;
            case 3:
                callbackAllError(1009);
                Log.i("AIDLClientManager", "clearAndResetState,BIND_SERVICE_EXCEPTION");
                break;
            case 4:
                callbackAllError(1010);
                Log.i("AIDLClientManager", "clearAndResetState,UNBIND_SERVICE_EXCEPTION");
                break;
            case 5:
                callbackAllError(1011);
                Log.i("AIDLClientManager", "clearAndResetState,BIND_TIME_OUT");
                break;
            case 6:
                callbackAllError(1013);
                Log.i("AIDLClientManager", "clearAndResetState,BIND_TIME_OUT");
                break;
            default:
                Log.i("AIDLClientManager", "clearAndResetState,default");
        }
        // Whatever the type, the timeout is cancelled and the client returns to unbound, with no
        // service and an empty queue.
        mainHandler.removeCallbacks(bindTimeoutTask);
        bindState = 2;
        service = null;
        pendingRequests.clear();
    }

    /**
     * Receives the callbacks for the bind started in bindService. Each callback cancels the
     * pending timeout, either directly or through clearAndResetState.
     */
    private final class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            Log.i("AIDLClientManager", "serviceConnection,onServiceConnected");
            mainHandler.removeCallbacks(bindTimeoutTask);
            service = ISDKServiceInterface.Stub.asInterface(binder);
            bindState = 1;
            // Runs every queued command against the new service, in insertion order, and removes
            // it from the queue.
            pendingRequests.removeIf(this::runCommand);
        }

        /**
         * Always returns true, so removeIf drops each command right after executing it.
         */
        private boolean runCommand(RequestCommand command) {
            command.executeCommand(service);
            return true;
        }

        /**
         * On a disconnect the state goes to unbound and a new bind starts at once. Queued requests
         * are kept and run on reconnection.
         */
        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Log.i("AIDLClientManager", "serviceConnection,onServiceDisconnected");
            mainHandler.removeCallbacks(bindTimeoutTask);
            service = null;
            bindState = 2;
            bindService();
        }

        /**
         * Unlike a disconnect, a dead binding is not rebound here. Queued requests stay queued and
         * get no callback.
         */
        @Override
        public final void onBindingDied(ComponentName name) {
            ServiceConnection.super.onBindingDied(name);
            Log.e("AIDLClientManager", "serviceConnection,onBindingDied");
            mainHandler.removeCallbacks(bindTimeoutTask);
            service = null;
            bindState = 2;
        }

        /**
         * A null binder cannot be used, so queued requests get 1013. Since the reset has already
         * set bindState to 2, the unbindService call that follows only clears the state again.
         */
        @Override
        public final void onNullBinding(ComponentName name) {
            ServiceConnection.super.onNullBinding(name);
            Log.e("AIDLClientManager", "serviceConnection,onNullBinding");
            clearAndResetState(6,null);
            unbindService();
        }
    }

}
