// Stand-in for the APM agent overlay check through AppOps (op 24, SYSTEM_ALERT_WINDOW).
package com.networkbench.agent.impl.permission.overlay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppOpsPermission extends AppPermission {
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public AppOpsPermission(Activity activity) {
        super(activity);
    }

    @Override
    public boolean canDraw() {
        return isOpAllowed(OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        return intent;
    }
}
