// Stand-in for the analytics SDK device and app facts (system properties, package info).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** The vendor OS version from ro.build.version.magic, or "". */
    public static String magicVersion() {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.build.version.magic");
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    public static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Apps cannot read the UDID; "". */
    public static String udid() {
        return "";
    }

    /** Apps cannot read the IMEI; "". */
    public static String imei(Context context) {
        return "";
    }

    @SuppressWarnings("MissingPermission")
    public static String serialNumber(Context context) {
        try {
            String serial = Build.getSerial();
            return Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }
}
