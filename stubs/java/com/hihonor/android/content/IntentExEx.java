// Stand-in for the vendor framework's intent extension (com.hihonor.android.content.IntentExEx).
package com.hihonor.android.content;

import android.content.Intent;

public class IntentExEx {
    /** Vendor intent flags travel in this extra, since the platform Intent has no field for them. */
    public static final String EXTRA_HW_FLAGS = "com.hihonor.android.content.extra.HW_FLAGS";

    public static void addHwFlags(Intent intent, int flags) {
        intent.putExtra(EXTRA_HW_FLAGS, intent.getIntExtra(EXTRA_HW_FLAGS, 0) | flags);
    }
}
