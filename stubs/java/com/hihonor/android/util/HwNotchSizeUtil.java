// Stand-in for the vendor framework's notch query (com.hihonor.android.util.HwNotchSizeUtil).
package com.hihonor.android.util;

import android.content.res.Resources;

public class HwNotchSizeUtil {
    /** A device has a notch when its built-in display declares a cutout. */
    public static boolean hasNotchInScreen() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id != 0 && !res.getString(id).trim().isEmpty();
    }
}
