// Stand-in for the vendor framework's stream helper (com.hihonor.framework.common.IoUtils).
package com.hihonor.framework.common;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /** Closes the stream if there is one; a failure to close is only logged. */
    public static void closeSecure(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            android.util.Log.w("IoUtils", "closeSecure: " + e.getMessage());
        }
    }
}
