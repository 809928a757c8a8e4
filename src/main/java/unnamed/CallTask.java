package unnamed;

import android.os.IBinder;

import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.base.RemoteCallResultService;
import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants;
import com.hihonor.hos_sdk_base.ipc.model.CallResult;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sends one request to the host through AidlClientManager and turns the host's result into a
 * HosResponse, either for a callback (enqueue) or as the return value (execute).
 */
public final class CallTask {
    private final HosRequest request;
    private final HosResponseCallback callback;

    public CallTask(HosRequest request, HosResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * Without a callback no result binder is sent, so the host's answer is not delivered.
     */
    public void enqueue() {
        AidlClientManager.INSTANCE.callRemote(command(callback));
    }

    /**
     * Blocks until the host answers; a call that gets no answer within the bind time-out returns
     * 1011.
     */
    public HosResponse execute() {
        CountDownLatch latch = new CountDownLatch(1);
        // One-element array so the anonymous callback can store the answer it receives.
        HosResponse[] answer = new HosResponse[1];
        AidlClientManager.INSTANCE.callRemote(command(new HosResponseCallback() {
            @Override
            public void onResponse(HosResponse response) {
                answer[0] = response;
                latch.countDown();
            }
        }));
        try {
            // The await result is ignored; on time-out answer[0] stays null and 1011 is returned.
            latch.await(IPCConstants.SERVICE_BIND_TIME_OUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the call then returns any answer already received, else
            // 1011.
            Thread.currentThread().interrupt();
        }
        return answer[0] != null ? answer[0] : new HosResponse(1011, "failed", null);
    }

    private RequestCommand command(HosResponseCallback responseCallback) {
        IBinder resultBinder = responseCallback == null ? null : new RemoteCallResultService() {
            @Override
            public void callResult(String callId, CallResult result) {
                responseCallback.onResponse(new HosResponse(result.getCode(), result.getMsg(), result.getData()));
            }
        };
        // The request's method, params and zip flag are passed through unchanged.
        return new RequestCommand(request.getMethod(), request.getParams(), resultBinder, request.isZipExpected());
    }
}
