// Stand-in for MMKV (com.tencent:mmkv), whose native library does not load on the JVM: the storage root it sets up.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    /** Sets up the storage folder under the app's files and returns its path. */
    public static synchronized String initialize(Context context) {
        if (rootDir == null) {
            File dir = new File(context.getFilesDir(), "mmkv");
            dir.mkdirs();
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }
}
