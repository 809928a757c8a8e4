/*
 * Gives client apps one lazily created entry point for talking to a background service over IPC.
 * Every request is gated on the same state: a weakly held Context, whose absence is treated as
 * "not initialized". Calls also check network availability where the request goes remote.
 * Common-resource and booth-config requests are sent asynchronously with enqueue and answered
 * through listener callbacks. Recent-service inserts run synchronously with execute after a
 * capability check read from app metadata. getHosAppInfo needs no IPC: it looks up installed
 * version codes locally for entries of a lazily built key-to-package map.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.WorkerThread;

import com.hihonor.hos.api.global.BoothConfigListener;
import com.hihonor.hos.api.global.RecommendResListener;
import com.hihonor.hos.utils.HosErrorLogger;
import com.hihonor.hos.utils.HosGetMetaDataUtil;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos.utils.HosMoshiUtilsKt;
import com.hihonor.hos.utils.NetworkUtils;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hos 管家 外部SDK调用管理类
 * 提供外部接口
 */
@NBSInstrumented
public final class HosManager {
    /**
     * Kotlin's lazy with only an initializer uses synchronized initialization, so InstanceFactory
     * runs once and all threads share one instance.
     */
    public static final Lazy<HosManager> instance = LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * While this reference or its referent is null, most calls below report "not initialized".
     */
    public WeakReference<Context> contextRef;

    /**
     * Built on first use by SpaceAppPackageMap; the raw Lazy is later cast to LinkedHashMap, whose
     * insertion order sets the order of keys in getHosAppInfo's result.
     */
    public final Lazy appPackageMap = LazyKt.lazy(SpaceAppPackageMap.INSTANCE);

    /**
     * 获取应用版本号信息
     * @param indexList 索引(key)数组
     */
    public final String getHosAppInfo(List<String> indexList) {
        // Any Throwable, including checked ones, is rethrown unchanged through sneakyThrow rather
        // than wrapped.
        try {
            HosLog.Companion.logD("log_hos_sdk->HosGlobal->getHosAppInfo->start->indexList:" + indexList);
            boolean inited = true;
            if (getContext() == null)
                inited = false;
            if (!inited) {
                HosLog.Companion.logE("log_hos_sdk->HosGlobal->getHosAppInfo:%s", "has not init");
                return null;
            }
            LinkedHashMap linkedHashMap = (LinkedHashMap) appPackageMap.getValue();
            boolean isEmpty = true;
            if (indexList != null && !indexList.isEmpty()) {
                isEmpty = false;
            }
            // A null or empty indexList queries every entry; otherwise only map keys present in
            // the list are kept, in the map's order. E.g. indexList ["3","9"] keeps just "3", and
            // "9" is ignored because the map has no such key.
            if (!isEmpty) {//如果PackageMap中的key值包含在indexList中，则创建新的map存储对应的key-value值。
                LinkedHashMap spaceAppPackageMap = new LinkedHashMap();
                for (Object entry : linkedHashMap.entrySet()) {
                    if (indexList.contains(((Map.Entry) entry).getKey())) {
                        spaceAppPackageMap.put(
                                ((Map.Entry) entry).getKey(),
                                ((Map.Entry) entry).getValue()
                        );
                    }
                }
                linkedHashMap = spaceAppPackageMap;
            }
            JSONObject resultMap = new JSONObject();
            Context context = getContext();
            PackageManager packageManager = null;
            if (context != null)
                packageManager = context.getPackageManager();
            // A missing PackageManager is answered with null, the same as the not-initialized
            // case.
            if (packageManager == null)
                return null;

            //遍历需要查询的信息key-packageName
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String pkgName = (String) entry.getValue();//对应的包名

                PackageInfo pkgInfo;
                try {
                    // Flag 0 requests no extra package details; a package that is not installed
                    // throws, is logged, and its key is left out of the result.
                    pkgInfo = packageManager.getPackageInfo(pkgName, 0);
                } catch (Exception e) {
                    HosLog.Companion.logE("log_hos_sdk->HosGlobal->getHosAppInfo->pkgName:" + pkgName + ",e:" + e.getMessage());
                    HosLog.Companion.logThrowable(e);
                    pkgInfo = null;
                }
                HosLog.Companion.logI("log_hos_sdk->HosGlobal->getPackageInfoByName->pkgName:%s,pkgInfo is not null:%s", pkgName, pkgInfo != null);
                if (pkgInfo != null) {
                    // From API 28 the long version code is used, and older versions use the int
                    // field; both are cast to Number so String.valueOf prints either one as a
                    // plain decimal string.
                    String versionCode = String.valueOf(
                            (Build.VERSION.SDK_INT >= 28) ? (Number) pkgInfo.getLongVersionCode() : (Number) pkgInfo.versionCode
                    );
                    HosLog.Companion.logI("log_hos_sdk->HosGlobal->pkg2AppInfo->pkgName:%s,versionCode:%s,versionName:%s", pkgInfo.packageName, versionCode, pkgInfo.versionName);//包名,版本号,版本名
                    resultMap.put((String) entry.getKey(), versionCode);//key-versionCode
                }
            }

            // The result maps each requested key to its version code as a JSON string value; keys
            // whose package is absent do not appear, so an empty object is possible.
            return NBSJSONObjectInstrumentation.toString(resultMap);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 获取通用资源模板
     * @param appInfo 当前宿主应用基本信息
     * @param extraInfo 额外信息
     * @param commonResListener 返回公共资源回调
     */
    public final void getCommonResources(String appInfo, Bundle extraInfo, RecommendResListener commonResListener) throws JSONException {
        // Checks run in a fixed order: initialization, then network, then empty appInfo. Each
        // failure reports its own code to the listener and returns before any request is built.
        // appInfo must not be null, because length() is called on it.
        boolean inited = getContext() != null;
        if (!inited) {
            commonResListener.onCommonResFailed(40025);//没有初始化
            HosErrorLogger.logE("HosGlobal->getCommonResources:%s", "has not init");
            return;
        }

        boolean isNetwork = NetworkUtils.isNetworkAvailable(getContext());
        if (!isNetwork) {
            commonResListener.onCommonResFailed(768);//没有网络
            HosErrorLogger.logE("HosGlobal->getCommonResources:%s", "has not network");
            return;
        }
        boolean isNull = appInfo.length() == 0;
        if (isNull) {
            commonResListener.onCommonResFailed(40027);//参数为空
            HosErrorLogger.logE("HosGlobal->getCommonResources:%s", "param is null");
            return;
        }

        // When extraInfo has entries, appInfo must parse as a JSON object or JSONException
        // propagates. The bundle is stored under "extraInfo" as a serialized JSON string, not as a
        // nested object; a null or empty bundle leaves appInfo unchanged.
        if ((extraInfo != null) && (extraInfo.size() > 0)) {
            JSONObject jsonObject = new JSONObject(appInfo);
            jsonObject.put("extraInfo", HosMoshiUtilsKt.toJson(BundleKt.toHashMap(extraInfo)));
            appInfo = NBSJSONObjectInstrumentation.toString(jsonObject);
        }
        HosRequest hosRequest = new HosRequest.Builder()
                .setMethod("remoteCommonRes")
                .setParams(appInfo)
                .build();
        HosErrorLogger.logD("HosGlobal->getCommonResources->start");
        //通过IPC调用hos服务获取通用资源
        HosCallClient.getInstance().newCall(hosRequest).enqueue(new CommonResCallback(commonResListener));
    }

    public final void getBoothConfig(Map params, BoothConfigListener boothConfigListener) {
        boolean inited = getContext() != null;
        if (!inited) {
            boothConfigListener.onBothConfigFailed(40025);//没有初始化
            HosErrorLogger.logE("HosGlobal->getBoothConfig:%s", "has not init");
            return;
        }

        boolean isNetwork = NetworkUtils.isNetworkAvailable(getContext());
        if (!isNetwork) {
            boothConfigListener.onBothConfigFailed(768);//没有网络
            HosErrorLogger.logE("HosGlobal->getBoothConfig:%s", "has not network");
            return;
        }
        HosErrorLogger.logD("HosGlobal->getBoothConfig->start");
        // The request body wraps the caller's params with the SDK version constant and the current
        // time in milliseconds.
        Map baseParams = new HashMap();
        baseParams.put("sdkVersionCode", "90014301");
        baseParams.put("eventTime", Long.valueOf(System.currentTimeMillis()));
        // params are serialized to a JSON string and nested under "paramInfo"; the key is omitted
        // when params is null or serializes to null.
        if (params != null) {
            String json = HosMoshiUtilsKt.toJson(params);
            if (json != null) {
                baseParams.put("paramInfo", json);
            }
        }
        String params2 = HosMoshiUtilsKt.toJson(baseParams);
        HosErrorLogger.logI("HosGlobal->getBoothConfig->start param:%s", params2);
        HosRequest hosRequest = new HosRequest.Builder()
                .setMethod("remoteSpaceConfig")
                .setParams(params2)
                .build();
        // Asynchronous like getCommonResources; the outcome arrives through BoothConfigCallback.
        HosCallClient.getInstance().newCall(hosRequest).enqueue(new BoothConfigCallback(boothConfigListener));
    }

    /**
     * Holder.getInstance3 returns this same lazy instance.
     */
    public static HosManager getInstance() {
        return instance.getValue();
    }

    public static final class Holder {
        public static HosManager getInstance3() {
            return (HosManager) instance.getValue();
        }
    }

    public final Context getContext() {
        WeakReference weakReference = contextRef;
        // Null when the reference was never set or the Context has been garbage collected.
        return weakReference != null ? (Context) weakReference.get() : null;
    }

    /**
     * 查看近期服务操作结果码
     */
    public final HosResponse recentServiceOperateCheck() {
        // Returns 40025 when not initialized, 273 when the metadata flag does not allow the
        // operation, and 200 otherwise.
        boolean isInited = getContext() != null;
        if (!isInited) {
            HosErrorLogger.logD("HosGlobal->recentServiceOperateCheck:failure not init");
            return new HosResponse(
                    40025,//没有初始化
                    "",
                    ""
            );
        }

        Context context = getContext();

        // getContext is called again here and the weak referent can be cleared between the two
        // calls, so this second check keeps the metadata lookup from receiving null.
        if (context == null) {
            return new HosResponse(
                    40025,//没有初始化
                    "",
                    ""
            );
        }

        Object obj = HosGetMetaDataUtil.INSTANCE.getSupportBizValue(context, "support_recent_service_operate");
        boolean obj2 = false;

        // Only a real Boolean true enables support; a missing value, a value of another type, or
        // false all yield 273.
        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
        if (bool != null) {
            obj2 = bool.booleanValue();
        }
        if (!obj2) {
            HosErrorLogger.logD("HosGlobal->recentServiceOperateCheck:manager not support");
            return new HosResponse(
                    273,//不支持
                    "",
                    ""
            );
        }

        return new HosResponse(
                200,
                "",
                ""
        );
    }

    @WorkerThread
    public final HosResponse insertRecentServices(String jsonArrayStr) {
        // jsonArrayStr must not be null because length() is called on it. An empty or blank string
        // returns 40036 without contacting the service.
        boolean isNull = jsonArrayStr.length() == 0;
        if (!isNull && !StringUtils.isBlank(jsonArrayStr))//判断是否为空
        {
            HosResponse hosResponse = recentServiceOperateCheck();
            // A failed capability check is returned to the caller as is, so its code tells
            // not-initialized apart from unsupported.
            if (!hosResponse.isSuccess()) return hosResponse;

            // The services string is placed in the payload as a string value, not parsed into a
            // JSON array.
            Map MapToJsonString = MapsKt.mapOf(new Pair<>("mode", "insert"), new Pair<>("services", jsonArrayStr));

            String params = HosMoshiUtilsKt.toJson(MapToJsonString);
            HosErrorLogger.logI("HosGlobal->insertRecentServices->params:%s", params);
            HosRequest hosRequest = new HosRequest.Builder()
                    .setMethod("recentService")
                    .setParams(params)
                    .setIsZipExpected(Boolean.TRUE)//需要拉去压缩文件
                    .build();
            // execute blocks the calling thread until the service answers, which is why the method
            // is marked WorkerThread.
            return HosCallClient.getInstance().newCall(hosRequest).execute();
        }
        return new HosResponse(
                40036,//参数不正确
                "",
                ""
        );
    }

    // 让受检异常无需声明即可抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this rethrows the original Throwable unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t); the
        // method never returns normally.
        throw (T) thrown;
    }
}
