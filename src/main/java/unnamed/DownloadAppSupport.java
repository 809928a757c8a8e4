/*
 * Reports whether download-and-install is supported and whether it is currently enabled, asking
 * AvailabilityChecker with a Context and logging each answer. The Context comes from hosUtils,
 * which is filled on first use by DownloadHosProvider from the HosManager instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.hihonor.hos.utils.HosLog;

import kotlin.Lazy;
import kotlin.LazyKt;

@RequiresApi(api = Build.VERSION_CODES.N )
public final class DownloadAppSupport {

    public static final DownloadAppSupport INSTANCE = new DownloadAppSupport();

    /**
     * Created on the first getValue call by DownloadHosProvider.invoke. Both checks cast the
     * result to Context.
     */
    public static final Lazy hosUtils = LazyKt.lazy(DownloadHosProvider.INSTANCE);

    /**
     * 检查当前版本是否支持下载安装
     */
    public static boolean checkVersionSupport() {
        boolean isVersionSupport = AvailabilityChecker.isAvailable((Context) hosUtils.getValue());
        HosLog.logDebug("HOS_DownApp checkVersionSupport-> isSupport: " + isVersionSupport);
        return isVersionSupport;
    }

    /**
     * 检查下载安装通道是否可用
     */
    public static boolean isDownloadInstallEnable() {
        boolean installEnable = false;
        // Any exception from the check is logged and turns into false, so callers get a plain
        // boolean. checkVersionSupport has no such catch.
        try {
            boolean enable = AvailabilityChecker.checkAvailable((Context) hosUtils.getValue());
            HosLog.logDebug("HOS_DownApp isDownloadInstallEnable-> installEnable: " + enable);
            installEnable = enable;
        } catch (Exception e) {
            HosLog.logError("HOS_DownApp isDownloadInstallEnable-> e: " + e.getMessage());
        }
        return installEnable;
    }
}
