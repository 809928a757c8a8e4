/*
 * Collects package names from a resource's recall entries whose recall type is "0". For each
 * package it records whether it is a recall app and whether it is installed, in the shared static
 * tables of PreInstallAppMaps. updatePackages wraps one ResourceModel in a collector and runs
 * invokeSuspend at once on the calling thread. create and invoke let the same body run as a
 * coroutine with a scope and continuation. The body has no suspension point, so it always runs to
 * the end and returns Unit; entries are only added to the shared map and sets, never removed, so
 * repeated runs accumulate packages.
 */
package com.hihonor.hos.core.operation.resource;

import com.hihonor.hos.api.operation.model.PreloadAppInfoModel;
import com.hihonor.hos.api.operation.model.RecallInfoModel;
import com.hihonor.hos.api.operation.model.RecallListModel;
import com.hihonor.hos.api.operation.model.ResourceModel;
import com.hihonor.hos.utils.CardFilter;
import com.hihonor.hos.utils.HosLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.HosManager;
import unnamed.PreInstallAppMaps;

@DebugMetadata(c = "com.hihonor.hos.core.operation.resource.OperationResourceImpl$resource$2$1", f = "OperationResourceImpl.kt", l = {}, m = "invokeSuspend")
public final class PreloadPackageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The resource whose recall list is scanned; null is allowed and yields an empty package list,
    // so nothing is recorded.
    public final ResourceModel resourceModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the value handed in represents a failure; updatePackages and invoke both pass
        // Unit, which lets the body proceed.
        ResultKt.throwOnFailure(result);
        // Collect the package names of recall entries of type "0"
        ArrayList pkgList = new ArrayList<>();
        ResourceModel resource = resourceModel;
        if (resource != null) {
            RecallInfoModel recallInfo = resource.getRecallInfo();
            if (recallInfo != null) {
                Iterable recallList = recallInfo.getRecallList();
                if (recallList != null) {
                    // Entries with any other recall type, or without preload app info or a package
                    // name, are skipped; duplicate package names are kept in pkgList.
                    for (RecallListModel recallModel : (Iterable<RecallListModel>) recallList) {
                        if (Intrinsics.areEqual(recallModel.getRecallType(), "0")) {
                            PreloadAppInfoModel appInfoForPreload = recallModel.getAppInfoForPreload();
                            if (appInfoForPreload != null) {
                                String appPkgName = appInfoForPreload.getAppPkgName();
                                if (appPkgName != null) {
                                    Boxing.boxBoolean(pkgList.add(appPkgName));
                                }
                            }
                        }
                    }
                }
            }
        }
        LinkedHashMap preInstallAppMap = PreInstallAppMaps.preInstallAppMap;
        Intrinsics.checkNotNullParameter(pkgList, "pkgList");
        Iterator iterator = pkgList.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int branch = 0;
            if (!hasNext) {
                break;
            }
            String pkg = (String) iterator.next();
            Lazy<HosManager> manager = HosManager.instance;
            boolean isRecall = CardFilter.isRecallApp(HosManager.getInstance().getContext(), pkg);
            Boolean recallFlag = isRecall;
            // The map keeps the latest recall flag per package, so a duplicate package simply
            // overwrites its earlier entry, while the sets below ignore the repeat.
            PreInstallAppMaps.preInstallAppMap.put(pkg, recallFlag);
            boolean isExist = CardFilter.isExistOfApp(HosManager.getInstance().getContext(), pkg, null);
            Set targetSet;
            // Each package goes to exactly one set: not installed and not a recall app goes to
            // notRecalledSet, not installed but a recall app goes to recalledSet, and anything
            // installed goes to otherSet. For example, an absent package with isRecall true
            // reaches the else branch, sets branch to 1 and lands in recalledSet.
            if (1 == (!isExist && !isRecall ? 1 : 0)) {
                targetSet = PreInstallAppMaps.notRecalledSet;
            } else {
                if (!isExist && isRecall) {
                    branch = 1;
                }
                targetSet = 1 == branch ? PreInstallAppMaps.recalledSet : PreInstallAppMaps.otherSet;
            }
            targetSet.add(pkg);
        }
        HosLog.logDebug("OperationResource->PreInstallAppHelper pkgList: " + pkgList);
        HosLog.logDebug("OperationResource->isPreInstallAppMap pkgList:" + pkgList);
        return Unit.INSTANCE;
    }

    /**
     * Runs the collection for one parsed resource on the calling thread.
     */
    public static void updatePackages(ResourceModel model) {
        // A null continuation works here because invokeSuspend never suspends and so never has to
        // resume one.
        new PreloadPackageCollector(model, null).invokeSuspend(Unit.INSTANCE);
    }

    public PreloadPackageCollector(ResourceModel model, Continuation<? super PreloadPackageCollector> continuation) {
        super(2, (Continuation) continuation);
        this.resourceModel = model;
    }

    // Builds a fresh collector over the same resource for each coroutine start, ignoring the given
    // value; invoke then runs that new instance immediately.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreloadPackageCollector(resourceModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreloadPackageCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
