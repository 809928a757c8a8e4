/*
 * Sends one install request carrying the given parameter string through the call client and waits
 * for the response inside a coroutine body. The response becomes an int code: the parsed data when
 * the call succeeds and the data is a number, 400004 otherwise. The code goes into the shared
 * IntRef, the elapsed time is logged, and the latch is counted down so a waiting thread can read
 * the code. invoke creates a fresh instance and runs its body at once.
 */
package unnamed;

import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import java.util.concurrent.CountDownLatch;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.hihonor.hos.core.utils.OperationResUtil$undefinedType$1", f = "OperationResUtil.kt", l = {}, m = "invokeSuspend")
/* compiled from: OperationResUtil.kt */
public final class InstallAppAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String installParams;
    // Shared with the caller; the code is written here before the latch is released, so a thread
    // returning from await sees it.
    public final Ref.IntRef resultHolder;
    public final long startTimeMillis;
    public final CountDownLatch completionLatch;

    public InstallAppAction(String installParams, Ref.IntRef resultHolder, long startTimeMillis, CountDownLatch completionLatch, Continuation<? super InstallAppAction> continuation) {
        super(2, (Continuation) continuation);
        this.installParams = installParams;
        this.resultHolder = resultHolder;
        this.startTimeMillis = startTimeMillis;
        this.completionLatch = completionLatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = this.installParams;
        long j = this.startTimeMillis;
        CountDownLatch countDownLatch = this.completionLatch;
        // execute blocks the running thread until the response arrives.
        HosResponse result = HosCallClient.getInstance().newCall(new HosRequest.Builder().setMethod("hosInstallAppMethod").setParams(str).build()).execute();
        Ref.IntRef holder = this.resultHolder;
        // 400004 unless the call succeeds with a numeric result
        int code;
        if (result.isSuccess().booleanValue()) {
            String data = result.data;
            if (data != null) {
                Integer parsed = StringsKt.toIntOrNull(data);
                code = parsed != null ? parsed.intValue() : 400004;
            } else {
                code = 400004;
            }
        } else {
            code = 400004;
        }
        holder.element = code;
        // Elapsed time since the caller's start stamp; a start of 1000 and a current time of 1250
        // logs 250.
        HosLog.logInfo("OperationResUtil->isNeedInterceptClickEvent->time:" + (System.currentTimeMillis() - j));
        countDownLatch.countDown();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same captured values, so each start gets its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new InstallAppAction(this.installParams, this.resultHolder, this.startTimeMillis, this.completionLatch, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((InstallAppAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
