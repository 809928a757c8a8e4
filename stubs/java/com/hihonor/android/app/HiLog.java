// Stand-in for the vendor framework's sensitive-operation log (com.hihonor.android.app.HiLog).
package com.hihonor.android.app;

import android.util.Log;

public class HiLog {
    /** Writes one line to the platform log; "%{public}" and "%{private}" are the vendor's privacy marks. */
    public static int authPrintf(HiLogLabel label, String moduleName, String keyWord, String procName,
            String funName, String format, Object... args) {
        String plain = format.replace("%{public}", "%").replace("%{private}", "%");
        return Log.println(Log.INFO, label.tag,
                moduleName + "|" + keyWord + "|" + procName + "|" + funName + " " + String.format(plain, args));
    }
}
