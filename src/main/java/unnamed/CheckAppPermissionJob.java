/*
 * Runs one permission check as a Kotlin coroutine body: it sends a synchronous IPC request, writes
 * a status code into a caller-owned IntRef and then releases a CountDownLatch. The caller creates
 * the IntRef and latch, launches the job and waits on the latch before reading the code. For each
 * run, create copies the four captured fields into a fresh instance, and invoke chains create with
 * invokeSuspend.
 */
package unnamed;

import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import java.util.concurrent.CountDownLatch;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.hihonor.hos.core.utils.OperationResUtil$checkAppPermission$1", f = "OperationResUtil.kt", l = {}, m = "invokeSuspend")
public final class CheckAppPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared with the waiting thread and counted down once, after result is written, so a waiter
    // that wakes sees the final code.
    public final CountDownLatch latch;
    public final String method;
    // Out-parameter owned by the caller; it ends as 200 on success or -5 otherwise.
    public final Ref.IntRef result;
    // Start time in milliseconds, read only to log the elapsed time of the check.
    public final long startTime;

    public CheckAppPermissionJob(String str, Ref.IntRef intHolder, long startTime, CountDownLatch countDownLatch, Continuation<? super CheckAppPermissionJob> continuation) {
        // Arity 2 matches Function2; the continuation passed here is resumed when the body
        // completes.
        super(2, (Continuation) continuation);
        this.method = str;
        this.result = intHolder;
        this.startTime = startTime;
        this.latch = countDownLatch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so one job object can be launched more
        // than once without sharing coroutine state.
        return ((CheckAppPermissionJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckAppPermissionJob(this.method, this.result, this.startTime, this.latch, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The returned marker is ignored, because the body never suspends and runs to completion
        // in one call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(obj);
        HosResponse execute = HosCallClient.getInstance().newCall(new HosRequest.Builder().setMethod("hosCheckAppPermission").setParams(this.method).build()).execute();
        Ref.IntRef intHolder = this.result;
        Boolean success = execute.isSuccess();
        // A null success flag fails this check and throws before the code is stored.
        Intrinsics.checkNotNullExpressionValue(success, "result.isSuccess");
        // Example: a failed response stores -5 and a successful one stores 200.
        intHolder.element = !success.booleanValue() ? -5 : 200;
        HosLog.logInfo("CAP-> checkAppPermission retResult:" + this.result.element + ", time:" + (System.currentTimeMillis() - this.startTime));
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
