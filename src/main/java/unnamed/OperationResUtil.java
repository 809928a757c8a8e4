/*
 * Static helpers that send app install and download-or-recall requests to a host through
 * HosCallClient, and answer availability questions from the local package manager. The two request
 * methods share one pattern. hasDownOrRecallAbility reads a boolean meta-data key from the host
 * package, and that key decides whether params is the raw resource string or a JSON object holding
 * resource and extra. The reply then arrives asynchronously and is passed on to the caller's
 * callback. The availability checks return numeric codes, with 200 meaning usable. The two query
 * methods run a helper action and return the int it leaves in a shared Ref.IntRef.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback;
import com.hihonor.hos.utils.CardFilter;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos.utils.HosMoshiUtilsKt;
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Holds no fields; the methods that need a Context fetch it from HosManager.Holder.getInstance3()
 * each time they run.
 */
public final class OperationResUtil {

    /**
     * app直装操作
     *
     * @param callback     回调
     * @param resource     资源位
     * @param appExtension 扩展字段
     */
    public static void installAppDirect(IDownOrRecallCallback callback, String resource, String appExtension) {
        HosLog.logDebug("OperationResUtil->installAppDirect start");
        String params = resource;
        // The JSON form is sent only when the host package declares support_down_or_recall_app_ext
        // as true in its meta-data; otherwise params is resource unchanged, possibly null, and
        // appExtension is dropped.
        if (OperationResUtil.hasDownOrRecallAbility("support_down_or_recall_app_ext")) {
            HashMap<String, String> jsonObject = new HashMap<>();
            // Nulls become empty strings in the JSON; e.g. resource "r1" with a null appExtension
            // gives an object with resource "r1" and extra "".
            jsonObject.put("resource", resource == null ? "" : resource);
            jsonObject.put("extra", appExtension == null ? "" : appExtension);
            params = HosMoshiUtilsKt.toJson(jsonObject);
        }
        HosRequest request = new HosRequest.Builder()
                .setMethod("exeSfDirectInstallApp")
                .setParams(params)
                .build();

        // enqueue returns at once and onResponse runs later, so callers must not expect the
        // callback to have fired when this method returns.
        HosCallClient.getInstance().newCall(request).enqueue(new HosResponseCallback() {
            @Override
            public void onResponse(HosResponse response) {
                // A null response reaches the callback as code 9002 with a fixed message and null
                // data; with a null callback the outcome is only logged.
                if (response == null) {
                    if (callback != null) {
                        callback.onResult(9002, "AIDL CALLBACK IS NULL", null);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(response.code, response.message, response.data);
                    }
                }
                // Logs code and message, or null for both when no response arrived.
                HosLog.logDebug("OperationResUtil-> dIA->code:"
                    + (response != null ? response.code : null) + ",msg:"
                    + (response != null ? response.message : null)
                );
            }
        });
    }

    /**
     * 检查应用市场是否已安装
     *
     * @return 错误码，已安装时为200
     */
    public static int  checkAppMarketAvailable() {
        Lazy<HosManager> instance = HosManager.instance;
        // Starts at the failure code 400009 and becomes 200 only if CardFilter finds the fixed
        // market package through the HosManager context.
        int availabilityCode = 400009;
        if (CardFilter.isExistOfApp(HosManager.Holder.getInstance3().getContext(), "com.hihonor.appmarket",
            null)) {
            availabilityCode = 200;
        }
        return availabilityCode;
    }

    /**
     * 打开应用下载或召回页面
     *
     * @param callback     回调
     * @param resource     资源位
     * @param appExtension 扩展字段
     */
    public static void openAppDownOrRecallPage(IDownOrRecallCallback callback, String resource, String appExtension) {
        HosLog.logDebug("OperationResUtil->openAppDownOrRecallPage start");
        String params = resource;
        // Same params rule as installAppDirect: JSON with resource and extra only when the host's
        // meta-data flag is true, else the bare resource.
        if (OperationResUtil.hasDownOrRecallAbility("support_down_or_recall_app_ext")) {
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("resource", resource == null ? "" : resource);
            jsonObject.put("extra", appExtension == null ? "" : appExtension);
            params = HosMoshiUtilsKt.toJson(jsonObject);
        }
        // Differs from installAppDirect only in the host method name and the log text; reply
        // handling is the same.
        HosRequest request = new HosRequest.Builder()
                .setMethod("exeSfDownOrRecallApp")
                .setParams(params)
                .build();

        HosCallClient.getInstance().newCall(request).enqueue(new HosResponseCallback() {
            @Override
            public void onResponse(HosResponse response) {
                if (response == null) {
                    if (callback != null) {
                        callback.onResult(9002, "AIDL CALLBACK IS NULL", null);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(response.code, response.message, response.data);
                    }
                }

                HosLog.logDebug("OperationResUtil-> openAppDownOrRecallPage->code:" +
                    (response != null ? response.code : null) + ",msg:"
                    + (response != null ? response.message : null));
            }
        });
    }

    /**
     * 检查是否可以做应用直装,并返回错误码
     *
     * @return 错误码，可用时为200
     */
    public static int getAvailabilityCode() {
        // The version check is evaluated first: an unsupported version yields 400002 even if
        // install is enabled, a supported version with install disabled yields 400008, and passing
        // both yields 200.
        int availabilityCode = !DownloadAppSupport.checkVersionSupport() ? 400002
            : !DownloadAppSupport.isDownloadInstallEnable() ? 400008 : 200;
        return availabilityCode;
    }

    /**
     * 宿主应用是否在 meta-data 中声明了 support_wechat_pull_ability
     *
     * @return boolean
     */
    public static boolean isWeChatPullAbility() {
        // Unlike hasDownOrRecallAbility, failures here are not swallowed: if getApplicationInfo
        // throws for a missing package, sneakyThrow rethrows that checked exception unchanged to
        // the caller.
        try {
            Lazy<HosManager> instance = HosManager.instance;
            Context context = HosManager.Holder.getInstance3().getContext();
            if (context == null) {
                HosLog.logInfo("OperationResUtil->getWCPAbility->context is null");
                return false;
            }
            // The package to inspect is the second element of the pair HosBaseSdkUtil returns for
            // this context; a blank value ends the check with false.
            String packageName = (String) HosBaseSdkUtil.actionAndPackageNamePair(context).second;
            if (StringUtils.isBlank(packageName)) {
                HosLog.logInfo("OperationResUtil->getWeChatPullAbility->packageName is null");
                return false;
            }
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName,
                PackageManager.GET_META_DATA).metaData;
            boolean result = false;
            if (metaData != null) {
                // An absent key and a null meta-data bundle both give false.
                result = metaData.getBoolean("support_wechat_pull_ability", false);
            }
            HosLog.logInfo("OperationResUtil->getWCPAbility->result:" + result);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads callingKey as a boolean from the meta-data of the package named by HosBaseSdkUtil for
     * the current context; returns false when the context is null, the package name is blank, the
     * package lookup throws, or the key is absent.
     */
    public static boolean hasDownOrRecallAbility(String callingKey) {
        Lazy<HosManager> instance = HosManager.instance;
        Context context = HosManager.Holder.getInstance3().getContext();
        if (context == null) {
            HosLog.logInfo("OperationResUtil->getHosManagerDownOrRecallAbility->context is null");
            return false;
        }
        String packageName = (String) HosBaseSdkUtil.actionAndPackageNamePair(context).second;
        if (StringUtils.isBlank(packageName)) {
            HosLog.logInfo("OperationResUtil->getHosManagerDownOrRecallAbility->packageName is null");
            return false;
        }
        ApplicationInfo ai = null;
        // Any exception from the lookup is logged and leaves ai null, which falls through to a
        // false result instead of propagating.
        try {
            ai = context.getPackageManager().getApplicationInfo(packageName,
                PackageManager.GET_META_DATA);
        } catch (Exception e) {
            HosLog.logError("OperationResUtil->getHosManagerDownOrRecallAbility->" + e.getMessage());
        }
        boolean result = false;
        if (ai != null && ai.metaData != null) {
            result = ai.metaData.getBoolean(callingKey, false);
        }
        HosLog.logInfo("OperationResUtil->getHosManagerDownOrRecallAbility->result:" + result);
        return result;
    }

    /**
     * Asks the host whether the app of a resource whose recall type the SDK does not know can be
     * installed; blocks for the answer.
     */
    public static int queryInstallAbility(String resource, long startTime) {
        Ref.IntRef result = new Ref.IntRef();
        // The action writes its answer into result; Ref.IntRef's element starts at 0, so 0 is
        // returned if it is never written.
        new InstallAppAction(resource, result, startTime, new CountDownLatch(1), null).invokeSuspend(Unit.INSTANCE);
        return result.element;
    }

    /**
     * Asks the host whether the permissions (joined with "**_**") may be shown; blocks for the
     * answer, 200 or -5.
     */
    public static int queryAppPermission(String permissions, long startTime) {
        Ref.IntRef result = new Ref.IntRef();
        // Same shape as queryInstallAbility, with CheckAppPermissionJob; the return value is
        // whatever the job stored in result.
        new CheckAppPermissionJob(permissions, result, startTime, new CountDownLatch(1), null).invokeSuspend(Unit.INSTANCE);
        return result.element;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this simply throws thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
