/*
 * Holds process-wide helpers: the lazily built frequency whitelist map, produced by
 * FrequencyWhitelistLoader on the first getValue call, and a check of whether the host application
 * opts into common-event reporting through a boolean manifest meta-data flag.
 */
package com.hihonor.hos.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;

import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

import unnamed.HosManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * HosGlobal2
 *
 */
public final class HosGlobal2 {
    /**
     * loader
     */
    public static final Lazy loader = LazyKt.lazy(FrequencyWhitelistLoader.INSTANCE);

    /**
     * 查询是否支持上报commonEvent事件，默认不支持
     *
     * @return 布尔值
     */
    public static boolean isCommonEventSupported() {
        HosManager hosManager;
        hosManager = HosManager.getInstance();
        HosManager inst = hosManager;
        Context context = inst.getContext();
        if (context == null) {
            HosLog.logInfo("HosGlobal->getHosManagerCommonEventSupportState->context is null");
            return false;
        }
        Pair<String, String> actionAndPkg = HosBaseSdkUtil.actionAndPackageNamePair(context);
        String pkgName = (String) actionAndPkg.second;
        Intrinsics.checkNotNullExpressionValue(pkgName, "packageName");
        // Unlike the length check in HosGetMetaDataUtil, a name made only of whitespace also
        // counts as missing here.
        if (StringsKt.isBlank(pkgName)) {
            HosLog.logInfo("HosGlobal->getHosManagerCommonEventSupportState->packageName is null");
            return false;
        }
        Bundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 128);
            bundle = applicationInfo.metaData;
        } catch (Exception e) {
            HosLog.logError("HosGlobal->getHosManagerCommonEventSupportState->" + e.getMessage());
        }
        // getBoolean returns the false default when the key is absent or not a boolean, so support
        // holds only when the flag is present and true.
        boolean result = bundle != null ? bundle.getBoolean("support_provider_common_event_track", false) : false;
        HosLog.logInfo("HosGlobal->getHosManagerCommonEventSupportState->result:" + result);
        return result;
    }
}
