/*
 * Passes requests on unchanged unless InterceptorUtils.isFeedReportHuoShanRequest matches them.
 * Matching requests get an x-origin-devicecode header set to TextStore.value before they are sent
 * on.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.InterceptorUtils
import okhttp3.Interceptor
import okhttp3.Response

class FeedDeviceCodeInterceptor : Interceptor {
    companion object {
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.i("FeedDeviceCodeInterceptor, intercept")
        val original = chain.request()

        if (!InterceptorUtils.isFeedReportHuoShanRequest(original)) {
            return chain.proceed(original)
        }
        val builder = original.headers.newBuilder()
        // add appends rather than replaces, so any existing header of this name is kept next to
        // the new one.
        val header = builder
            .add("x-origin-devicecode", TextStore.value)
            .build()
        val removeAll = original.newBuilder().headers(header).build()
        return chain.proceed(removeAll)
    }

}
