/*
 * Decides which system host service the SDK binds to and which content provider it queries. A
 * manager type is resolved once and cached. It comes from a system property read by reflection, or
 * from a package white list when SSL is enabled or the property gives nothing. Type "0" or "1"
 * fixes which of the two services is probed first; any other type chooses by the device's magic
 * API level. The first service that resolves through the PackageManager wins, and its action,
 * package and provider URI follow from it.
 */
package com.hihonor.hos_sdk_base.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.SslConfig;

public class HosBaseSdkUtil {
    private static final String METHOD_NAME_GET = "get";

    private static final String TAG = "HosBaseSdkUtil";

    private static final String HIBOARD_PKG_NAME = "com.hihonor.hiboard";

    private static final String SERVICECENTER_PKG_NAME = "com.hihonor.servicecenter";

    private static final String QUICKENGINE_PKG_NAME = "com.hihonor.quickengine";

    private static final String SERVICE_RECOMMEND_PKG_NAME = "com.hihonor.servicerecommend";

    private static final int API_LEVEL_38 = 38;

    /**
     * Packages listed here get manager type "0" (MMS service probed first) when the property read
     * is skipped or yields nothing; the list is filled once in the static block.
     */
    private static final ConcurrentHashMap<String, String> whiteListMap = new ConcurrentHashMap<>();

    private static String CLASS_NAME_SYSTEM_PROPERTIES_EX;

    static {
        // Prefers the SystemPropertiesEx class when it is present and otherwise falls back to
        // android.os.SystemProperties; the chosen class is then called reflectively through
        // invokeStaticFun.
        try {
            Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            CLASS_NAME_SYSTEM_PROPERTIES_EX = "com.hihonor.android.os.SystemPropertiesEx";
        } catch (ClassNotFoundException e) {
            CLASS_NAME_SYSTEM_PROPERTIES_EX = "android.os.SystemProperties";
            Log.e(TAG, "HosBaseSdkUtil " + e);
        }
        Log.i(TAG, "static.." + CLASS_NAME_SYSTEM_PROPERTIES_EX);
        whiteListMap.put(HIBOARD_PKG_NAME, "0");
        whiteListMap.put(SERVICECENTER_PKG_NAME, "0");
        whiteListMap.put(QUICKENGINE_PKG_NAME, "0");
        whiteListMap.put(SERVICE_RECOMMEND_PKG_NAME, "0");
    }

    /**
     * Cached manager type. Once any non-empty value, including "-1", is stored, it is returned for
     * the rest of the process, so later SSL or context changes have no effect. Access is not
     * synchronized, so concurrent first calls may each compute it.
     */
    private static String hosManagerType;

    private static String getHosManagerType(Context context) {
        if (hosManagerType != null && !hosManagerType.isEmpty()) {
            Log.d(TAG, "getHosManagerType hosManagerType != null");
            return hosManagerType;
        }
        boolean devSscConfig = SslConfig.getInstance().isSslEnabled();
        // With SSL disabled, the property is read with default "-1"; an unset property therefore
        // gives "-1", which is non-empty, so the white list below is not consulted in that case.
        if (!devSscConfig) {
            hosManagerType = getSystemProperty("hos.manager.type", "-1");
            Log.d(TAG, "getSystemProperty hosManagerType:" + hosManagerType);
        }
        // Reached when SSL is enabled or the reflective read returned null or empty. For example,
        // package com.hihonor.hiboard gets "0", while an unlisted package gets null and ends as
        // "-1".
        if (hosManagerType == null || hosManagerType.isEmpty()) {
            try {
                hosManagerType = whiteListMap.get(context.getPackageName());
            } catch (Exception e) {
                hosManagerType = "-1";
                Log.e(TAG, "getHosManagerType Exception: " + e);
            }
        }
        if (hosManagerType == null || hosManagerType.isEmpty()) {
            hosManagerType = "-1";
        }
        Log.d(TAG, "hosManagerType:" + hosManagerType);
        return hosManagerType;
    }

    public static Pair<String, String> actionAndPackageNamePair(Context context){
        String chooseType = "";
        // Type "0" probes the MMS service and then the service center, "1" the reverse; any other
        // type, such as "-1", probes MMS first only when isApiLevel38 is true.
        switch (getHosManagerType(context)) {
            case "0":
                chooseType = chooseMMSFirst(context);
                break;
            case "1":
                chooseType = chooseServiceCenterFirst(context);
                break;
            default:
                chooseType = isApiLevel38()
                        ? chooseMMSFirst(context) : chooseServiceCenterFirst(context);
                break;
        }
        Log.d(TAG, "actionAndPackageNamePair chooseType = :" + chooseType);
        String packageName = "";
        String action = "";
        // Maps the probe result to an action and package pair for an explicit bind; when neither
        // service resolves ("-1"), both action and package stay empty strings.
        if ("0".equals(chooseType)) {
            action = "com.hihonor.mms.MMSHosManagerService";
            packageName = "com.hihonor.id";
        } else if ("1".equals(chooseType)) {
            action = "com.hihonor.servicecenter.HosManagerService";
            packageName = "com.hihonor.servicecenter";
        }
        return new Pair<String, String>(action, packageName);
    }

    /**
     * Returns "0" if the MMS service resolves, else "1" if the service center resolves, else "-1";
     * chooseServiceCenterFirst tries the same two services in the opposite order.
     */
    private static String chooseMMSFirst(Context context) {
        // MMS first
        if (isServiceExist(context, "com.hihonor.mms.MMSHosManagerService", "com.hihonor.id")) {
            return "0";
        }
        // MMS not, then SC
        if (isServiceExist(context, "com.hihonor.servicecenter.HosManagerService", "com.hihonor.servicecenter")) {
            return "1";
        }
        return "-1";
    }

    private static String chooseServiceCenterFirst(Context context) {
        // SC first
        if (isServiceExist(context, "com.hihonor.servicecenter.HosManagerService", "com.hihonor.servicecenter")) {
            return "1";
        }
        // SC not, then MMS
        if (isServiceExist(context, "com.hihonor.mms.MMSHosManagerService", "com.hihonor.id")) {
            return "0";
        }
        return "-1";
    }

    /**
     * Uses the same selection as actionAndPackageNamePair but yields the chosen service's provider
     * base URI, or an empty string for a null context or when no service resolves.
     */
    public static String getCommonProviderUri(Context context){
        if (context == null) {
            Log.i(TAG, "getCommonProviderUri context is null");
            return "";
        }
        String chooseType = "";
        switch (getHosManagerType(context)) {
            case "0":
                chooseType = chooseMMSFirst(context);
                break;
            case "1":
                chooseType = chooseServiceCenterFirst(context);
                break;
            default:
                chooseType = isApiLevel38()
                        ? chooseMMSFirst(context) : chooseServiceCenterFirst(context);
                break;
        }
        if ("0".equals(chooseType)) {
            return "content://com.hihonor.mms.provider.MMSHosCommonProvider/";
        } else if ("1".equals(chooseType)) {
            return "content://com.hihonor.hosmananger.provider.HosCommonProvider/";
        }
        return "";
    }

    /**
     * Returns the reflective result as it is: if the class or method is missing or the call fails,
     * invokeStaticFun gives null and null is returned, not defReturn; defReturn is returned only
     * when something here throws before that assignment.
     */
    private static String getSystemProperty(String propertyName, String defReturn) {
        String filesTmp = defReturn;
        long time = 0L;
        try {
            time = System.currentTimeMillis();
            filesTmp = (String) invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX,
                    METHOD_NAME_GET, new Class[] {String.class, String.class},
                    new Object[] {propertyName, defReturn});
            Log.d(TAG,
                    "getSystemProperty propertyName: " + propertyName + "  filesTmp: " + filesTmp
                            + " time: " + (System.currentTimeMillis() - time));
            return filesTmp;
        } catch (Throwable e) {
            Log.e(TAG,
                    "propertyName: " + propertyName + "error: " + e + "..." + filesTmp
                            + "...CLASS_NAME_SYSTEM_PROPERTIES_EX==" + CLASS_NAME_SYSTEM_PROPERTIES_EX
                            + "..." + METHOD_NAME_GET);
            return filesTmp;
        }
    }

    public static String getVersionCode() {
        // Same number that RequestCommand passes as the last argument of callRemote.
        return String.valueOf(90014301);
    }

    /**
     * Looks up a method declared on className with exactly these parameter types and invokes it
     * statically; the receiver is ignored for a static method. Returns null for mismatched
     * argument arrays, a missing class or method, or an invocation error, logging each case except
     * the array mismatch.
     */
    private static Object invokeStaticFun(String className, String methodName,
                                          Class[] parameterTypes, Object[] parameters) {
        Object o = null;
        if (parameterTypes == null || parameters == null
                || parameterTypes.length != parameters.length) {
            return null;
        }
        Class<?> cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "invokeStaticFun " + e);
        }
        if (cls == null) {
            return null;
        }
        Method method = null;
        try {
            method = cls.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "invokeStaticFun " + e);
        }
        if (method != null) {
            try {
                o = method.invoke(cls, parameters);
            } catch (IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException e) {
                Log.e(TAG, "invokeStaticFun " + e);
                return o;
            }
        }
        return o;
    }

    /**
     * Parses ro.build.magic_api_level and compares it with 38: "40" gives true and "37" gives
     * false; a null or unparseable value throws inside the try and gives false.
     */
    public static Boolean isApiLevel38(){
        try {
            String apiLevel =
                    getSystemProperty("ro.build.magic_api_level", "0");
            Log.i(TAG, "isApiLevel38 = " + apiLevel);
            return Integer.parseInt(apiLevel) >= API_LEVEL_38;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() + "");
            return false;
        }
    }

    /**
     * A service counts as existing when the PackageManager resolves an Intent with this action
     * restricted to this package; a null context counts as not existing.
     */
    private static Boolean isServiceExist(Context context, String action, String packageName) {
        if (context != null) {
            Intent i = new Intent(action);
            i.setPackage(packageName);
            if (context.getPackageManager().resolveService(i, 0) != null) {
                return true;
            } else {
                Log.i(TAG,
                        "service is not exist packageName==" + packageName + "action==" + action);
                return false;
            }
        } else {
            Log.i(TAG, "context is null");
            return false;
        }
    }
}
