/*
 * Assigns the given router to the provider's exposure manager field, replacing what it held; a
 * null provider throws.
 */
package unnamed;

import com.hihonor.smartservice.base.provider.ExposureRealTimeWidgetProvider;

public final class RealTimeWidgetProviderUtil {
    public static void setProviderField(ExposureRealTimeWidgetProvider exposureRealTimeWidgetProvider, IntentRouter intentRouter) {
        exposureRealTimeWidgetProvider.exposureManager = intentRouter;
    }
}
