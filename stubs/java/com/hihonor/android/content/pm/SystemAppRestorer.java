// Stand-in for the device framework's restore of removed system apps, over Robolectric's package manager.
package com.hihonor.android.content.pm;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

public final class SystemAppRestorer {
    private SystemAppRestorer() {
    }

    /**
     * The device's part: puts each system app of removed_apps.json (package, label, folder of its
     * APK, launcher activity) into the package manager as removed for the user, i.e. hidden and
     * listed only with MATCH_UNINSTALLED_PACKAGES.
     */
    public static void install(Application application, File dataDir) throws Exception {
        JSONArray apps = new JSONArray(new String(Files.readAllBytes(new File(dataDir, "removed_apps.json").toPath()), StandardCharsets.UTF_8));
        PackageManager pm = application.getPackageManager();
        ShadowPackageManager shadow = shadowOf(pm);
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            String pkg = app.getString("package");
            String path = app.getString("path");
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = app.getString("label");
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            info.applicationInfo.sourceDir = path + "/" + new File(path).getName() + ".apk";
            info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
            shadow.installPackage(info);
            ComponentName launcher = new ComponentName(pkg, app.getString("launcher"));
            shadow.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadow.addIntentFilterForActivity(launcher, filter);
            pm.setApplicationHiddenSettingAsUser(pkg, true, Process.myUserHandle());
        }
    }

    /** Installs the removed system app whose APK lies in the folder again; false if none does. */
    public static boolean restore(String path) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)) {
            ApplicationInfo app = info.applicationInfo;
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && app.sourceDir != null
                    && app.sourceDir.startsWith(path + "/")
                    && pm.getApplicationHiddenSettingAsUser(info.packageName, Process.myUserHandle())) {
                return pm.setApplicationHiddenSettingAsUser(info.packageName, false, Process.myUserHandle());
            }
        }
        return false;
    }
}
