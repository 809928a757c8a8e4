// Stand-in for the APM agent version check: the AppOps overlay check is for releases before Android 6.
package com.networkbench.agent.impl.permission.overlay;

import android.os.Build;

public final class VersionChecker {
    private VersionChecker() {
    }

    public static boolean useAppOps() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
