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

import unnamed.BoxingKt;
import unnamed.Continuation;
import unnamed.CoroutineIntrinsicsKt;
import unnamed.CoroutineScope;
import unnamed.DebugMetadata;
import unnamed.HosManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lazy;
import unnamed.PreInstallAppMaps;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Function2;
import unnamed.Unit;

@DebugMetadata(c = "com.hihonor.hos.core.operation.resource.OperationResourceImpl$resource$2$1", f = "OperationResourceImpl.kt", l = {}, m = "invokeSuspend")
public final class PreloadPackageCollector extends SuspendLambda implements Function2 {
    public final ResourceModel resourceModel;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Collect the package names of recall entries of type "0"
        ArrayList pkgList = new ArrayList<>();
        ResourceModel resource = resourceModel;
        // A null resource, recall info or recall list leaves pkgList empty, so the loop below adds
        // nothing and only the logs run.
        if (resource != null) {
            RecallInfoModel recallInfo = resource.getRecallInfo();
            if (recallInfo != null) {
                Iterable recallList = recallInfo.getRecallList();
                if (recallList != null) {
                    for (RecallListModel recallModel : (Iterable<RecallListModel>) recallList) {
                        // Only entries with recall type "0" are collected; entries with no preload
                        // info or no package name are dropped instead of failing.
                        if (Intrinsics.areEqual(recallModel.getRecallType(), "0")) {
                            PreloadAppInfoModel appInfoForPreload = recallModel.getAppInfoForPreload();
                            if (appInfoForPreload != null) {
                                String appPkgName = appInfoForPreload.getAppPkgName();
                                if (appPkgName != null) {
                                    BoxingKt.boxBoolean(pkgList.add(appPkgName));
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
            Lazy<HosManager> manager = HosManager.instanceLazy;
            boolean isRecall = CardFilter.isRecallApp(HosManager.Companion.getInstance().getContext(), pkg);
            Boolean recallFlag = isRecall;
            // The recall flag is stored per package, so a package listed twice keeps the flag from
            // its last pass while the sets just ignore the repeat add.
            PreInstallAppMaps.preInstallAppMap.put(pkg, recallFlag);
            boolean isExist = CardFilter.isExistOfApp(HosManager.Companion.getInstance().getContext(), pkg, null);
            Set targetSet;
            // A package lands in exactly one set: absent and not recalled goes to notRecalledSet,
            // absent and recalled to recalledSet, and every installed package to otherSet whatever
            // its recall flag.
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

    public PreloadPackageCollector(ResourceModel model, Continuation<? super PreloadPackageCollector> continuation) {
        super(2, (Continuation) continuation);
        this.resourceModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance bound to the same resourceModel, so each launch starts from its
        // own state.
        return (Continuation<Unit>) (Continuation) new PreloadPackageCollector(resourceModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is not used by the body; the result passed in is Unit, which
        // throwOnFailure accepts.
        return ((PreloadPackageCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
