/*
 * Base type for checking whether the app may draw over other apps for a given activity, and for
 * getting the settings screen to request that permission. Subclasses decide how canDraw performs
 * the check and which intent getSettingsIntent returns. isOpAllowed is a shared helper that asks
 * AppOpsManager about a single operation code.
 */
package com.networkbench.agent.impl.permission.overlay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;

import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.logging.LoggerFactory;

import java.lang.reflect.Method;

public abstract class AppPermission {
    public Activity activity;

    public static final AgentLogger log = LoggerFactory.getLogger();

    public abstract boolean canDraw();

    public abstract Intent getSettingsIntent();

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isOpAllowed(int op) {
        AppOpsManager manager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        boolean result = false;
        try {
            Class clazz = AppOpsManager.class;
            // checkOp(int, int, String) is looked up by reflection. If the lookup or the call
            // fails, the exception is logged and false is returned.
            Method checkOp = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, op, Binder.getCallingUid(), activity.getPackageName());
            // Only MODE_ALLOWED counts. Ignored, errored or default modes all give false.
            result = mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            log.debug("error ignore:" + e.getMessage());
        }
        return result;
    }

    public AppPermission(Activity activity) {
        this.activity = activity;
    }
}
