// Stand-in for installing the HOS host app on the device: registers the host package and its AIDL service with Robolectric.
package com.hihonor.hosmananger;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemProperties;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class HosHostStandIn {
    public static final File DEFAULT_DATA_DIR = new File("stubs/data/hos");
    private static final int HOST_UID = 10077;
    private static HosHostService installed;

    private HosHostStandIn() {
    }

    /**
     * Installs the host the SDK will pick (system property hos.manager.type "1": service center,
     * otherwise the MMS host in com.hihonor.id), with the signature, version and meta-data in
     * host.json, and makes binding to its service reach the returned stand-in.
     */
    public static HosHostService install(Application application, File dataDir) throws Exception {
        boolean serviceCenter = "1".equals(SystemProperties.get("hos.manager.type", ""));
        String pkg = serviceCenter ? "com.hihonor.servicecenter" : "com.hihonor.id";
        String action = serviceCenter ? "com.hihonor.servicecenter.HosManagerService" : "com.hihonor.mms.MMSHosManagerService";
        HosHostService service = installed = new HosHostService(dataDir);
        JSONObject host = service.host;

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(host.getLong("versionCode"));
        info.signatures = new Signature[] {new Signature(host.getString("signature"))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = HOST_UID;
        info.applicationInfo.metaData = new Bundle();
        JSONObject metaData = host.getJSONObject("metaData");
        for (Iterator<String> keys = metaData.keys(); keys.hasNext(); ) {
            String key = keys.next();
            info.applicationInfo.metaData.putBoolean(key, metaData.getBoolean(key));
        }
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.installPackage(info);
        ComponentName component = new ComponentName(pkg, HosHostService.class.getName());
        packageManager.addServiceIfNotPresent(component);
        packageManager.addIntentFilterForService(component, new IntentFilter(action));
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage(pkg), component, service);
        return service;
    }

    /** Every request the host installed last received, oldest first. */
    public static List<HosHostService.Call> calls() {
        return installed == null ? List.of() : installed.calls;
    }
}
