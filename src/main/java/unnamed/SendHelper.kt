package unnamed

import android.net.Uri
import android.os.Bundle
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.getApplication

/**
 * Hands a widget's exposure data to the launcher through its settings provider.
 */
class SendHelper {
    /**
     * The launcher's result code; 100 when it gave none, 104 when the call failed.
     */
    fun send(data: WidgetExposureData): Int {
        // Any Throwable, including a missing provider, yields 104 instead of reaching the caller.
        return try {
            val extras = Bundle().apply {
                putString("className", data.className)
                putString("content", data.content)
            }
            // A null reply bundle, or one without resultCode, yields 100.
            getApplication().contentResolver.call(
                Uri.parse("content://com.hihonor.android.launcher.settings"),
                "updateWidgetExposureData", null, extras
            )?.getInt("resultCode", 100) ?: 100
        } catch (e: Throwable) {
            Logger.e("SendHelper send failed: ${e.message}")
            104
        }
    }
}
