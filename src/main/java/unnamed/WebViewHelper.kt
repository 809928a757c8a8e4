package unnamed

import android.webkit.WebView
import com.hihonor.smartservice.utils.L

object WebViewHelper {
    /**
     * True when the device has a WebView implementation; without one a WebView cannot be created.
     */
    fun isWebViewEnable(): Boolean = try {
        // Any Throwable, not just an exception, counts as having no WebView.
        WebView.getCurrentWebViewPackage() != null
    } catch (e: Throwable) {
        L.e(e)
        false
    }

    /**
     * Policy pages read no files or content of the device, and show their images once the page
     * has loaded.
     */
    fun configure(webView: WebView) {
        webView.settings.apply {
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = true
            // Images stay blocked until onPageLoaded clears this; without that call they never
            // appear.
            blockNetworkImage = true
        }
    }

    fun onPageLoaded(view: WebView?, url: String?) {
        L.d("onPageLoaded url:%s", url)
        view?.settings?.blockNetworkImage = false
    }
}
