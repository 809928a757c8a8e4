/*
 * Ties download progress callbacks to URLs for OkHttp calls. The network interceptor wraps each
 * response body in a ProgressResponseBody tagged with the request URL string, and that body
 * reports to the one shared listener. The listener looks up the callback stored under the same
 * string, turns bytes into a percent, and unregisters it once 100 is reached. A callback must be
 * registered under exactly request.url.toString() before the body is read, or no progress is
 * delivered.
 */
package unnamed

import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object DownloadProgressRegistry {
    private val callbacks = ConcurrentHashMap<String, (Boolean, Int, Long, Long) -> Unit>()
    private val progressListener = ProgressListener()
    fun register(url: String, callback: ((Boolean,Int,Long,Long) -> Unit)?) {
        if (!TextUtils.isEmpty(url) && callback != null) {
            callbacks.put(url, callback)
            // Registering fires an initial report right away: not done, 1 percent, zero bytes of
            // zero.
            callback?.invoke(false, 1, 0L, 0L)
        }
    }

    fun find(url: String?): ((Boolean,Int,Long,Long) -> Unit)? {
        return if (!TextUtils.isEmpty(url) && callbacks.size != 0) callbacks.get(url) else null
    }

    fun unregister(url: String) {
        if (!TextUtils.isEmpty(url)) {
            callbacks.remove(url)
        }
    }

    fun OkHttpClient.Builder.addProgressInterceptor(): OkHttpClient.Builder {
        // A network interceptor, so responses served from OkHttp's cache are not wrapped.
        return addNetworkInterceptor(ProgressInterceptor())
    }
    private class ProgressListener : ProgressResponseBody.ProgressListener {
        override fun onProgress(url: String, progress: Long, total: Long) {
            val progressCallback = find(url)
            if (progressCallback != null) {
                // For example, 512 of 2048 bytes gives 25; any value of 100 or more counts as done
                // and removes the callback.
                val progressPercent = (100.0f * (progress * 1.0f / total)).toInt()
                val done = progressPercent >= 100
                progressCallback.invoke(done, progressPercent, progress, total)
                if (done) {
                    unregister(url)
                }
            }
        }
    }
    // 相当于拦截器
    private class ProgressInterceptor : Interceptor {

         override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val originalResponse = chain.proceed(request)
            val responseBuilder = originalResponse.newBuilder()
            val body = originalResponse.body
            // A response with no body is passed on unchanged.
            if (body != null) {
                responseBuilder.body(
                    ProgressResponseBody(
                        request.url.toString(),
                        progressListener,
                        body
                    )
                )
            }
            return responseBuilder.build()
        }
    }


}
