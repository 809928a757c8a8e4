/*
 * Returns AppOpsPermission when VersionChecker.useAppOps() is true, otherwise OverlayPermission,
 * for the given activity.
 */
package com.networkbench.agent.impl.permission.overlay;

import android.app.Activity;

public class PermissionFactory {
	public static AppPermission create(Activity activity) {
		if (VersionChecker.useAppOps()) { return new AppOpsPermission(activity); }
		return new OverlayPermission(activity);
	}

}
