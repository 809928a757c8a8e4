/*
 * Zero-argument Kotlin function used to initialize DownloadAppSupport.hosUtils. Invoking it
 * returns the Context held by the HosManager instance.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadHosProvider extends Lambda implements Function0 {
    public static final DownloadHosProvider INSTANCE = new DownloadHosProvider();

    public DownloadHosProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy<HosManager> lazyInstance = HosManager.instance;
        return HosManager.getInstance().getContext();
    }
}
