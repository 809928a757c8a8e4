/*
 * Checks the permission through Settings.canDrawOverlays and builds the intent that opens the
 * overlay permission screen for this package.
 */
package com.networkbench.agent.impl.permission.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.reflect.Method;

public class OverlayPermission extends AppPermission {

    @Override
    public boolean canDraw() {
        boolean result = true;
        try {
            Class clazz = Settings.class;
            Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
            // Invoked statically by reflection. If the method is missing or the call fails, result
            // stays true, so the permission is treated as granted.
            result = (Boolean) canDrawOverlays.invoke(null, activity);
        } catch (Exception e) {
            log.debug("error:" + e.getMessage());
        }
        return result;
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI targets this app's own entry on that settings screen.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        return intent;
    }

    public OverlayPermission(Activity activity) {
        super(activity);
    }
}
