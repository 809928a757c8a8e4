/*
 * Exposes the DownloadAppSupport singleton as a default constant, annotated as requiring API level
 * N.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.N)
public final class DefaultLevelHolder {
    public static final DownloadAppSupport DEFAULT_LEVEL = DownloadAppSupport.INSTANCE;
}
