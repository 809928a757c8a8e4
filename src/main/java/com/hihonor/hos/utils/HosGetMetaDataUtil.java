/*
 * Reads one manifest meta-data value from the host application, whose package name comes from
 * HosBaseSdkUtil.actionAndPackageNamePair. getSupportBizValue resolves that package, rejects an
 * empty name and delegates to getMetaData, which loads the ApplicationInfo with its meta-data
 * bundle and returns the raw value for the key, or null when the package, the bundle or the key is
 * absent.
 */
package com.hihonor.hos.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;

import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * HosGetMetaDataUtil
 *
 */
public final class HosGetMetaDataUtil {
    /**
     * INSTANCE
     */
    public static final HosGetMetaDataUtil INSTANCE = new HosGetMetaDataUtil();

    private HosGetMetaDataUtil() {
    }

    /**
     * The returned Object keeps whatever type the Bundle holds for the key, so callers must check
     * and cast it themselves.
     */
    private Object getMetaData(Context context, String pkgName, String metaDataKey) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                .getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            Object resMetaData = metaData != null ? metaData.get(metaDataKey) : null;
            HosLog.logInfo("loadSceneBizResource->getMetaData:%s", resMetaData);
            return resMetaData;
        } catch (PackageManager.NameNotFoundException exc) {
            HosLog.logInfo("loadSceneBizResource->getMetaData exception:%s,", exc.getMessage());
            return null;
        }
    }

    /**
     * 获取宿主应用中指定 meta-data 的值
     *
     * @param context Context
     * @param metaDataKey key
     * @return Object Object
     */
    public final Object getSupportBizValue(Context context, String metaDataKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(metaDataKey, "metaDataKey");
        Pair<String, String> actionAndPkgName = HosBaseSdkUtil.actionAndPackageNamePair(context);
        Intrinsics.checkNotNullExpressionValue(actionAndPkgName, "actionAndPackageNamePair(context)");
        // Only the second element of the pair, the package name, is used.
        String pkgName = actionAndPkgName.second;
        Intrinsics.checkNotNullExpressionValue(pkgName, "pkgName");
        // An empty name means no host package was resolved, so no lookup is made.
        if (pkgName.length() == 0) {
            HosLog.logInfo("loadSceneBizResource->getSupportBizValue, pkgName is empty");
            return null;
        }
        Object resultValue = getMetaData(context, pkgName, metaDataKey);
        HosLog.logInfo("loadSceneBizResource->getSupportBizValue: %s, isApiLevel38: %s, "
            + "pkgName: %s", resultValue, HosBaseSdkUtil.isApiLevel38(), pkgName);
        return resultValue;
    }
}
