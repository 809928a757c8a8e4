// Stand-in for the vendor framework's fold-screen manager (com.hihonor.android.fsm.HwFoldScreenManagerEx).
package com.hihonor.android.fsm;

import android.content.res.Resources;

public class HwFoldScreenManagerEx {
    /** A device is foldable when its configuration lists folded device states. */
    public static boolean isFoldable() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_foldedDeviceStates", "array", "android");
        return id != 0 && res.getIntArray(id).length > 0;
    }
}
