/*
 * Times each request passing through the OkHttp chain and reports the outcome through the lazily
 * resolved reporter. The path after the host, the response code, elapsed milliseconds and any
 * x-request-nonce header (as requestId) are collected in one map. On an exception the code becomes
 * -1, the exception's class name and message are added, the same report is sent, and the exception
 * is rethrown.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络监测请求上报拦截器
 */
class MonitorReportInterceptor : Interceptor {

    /**
     * Resolved from AppContainer on the first intercept call rather than at construction.
     */
    val reporter: DataReporter by lazy {
        AppContainer.dataReporter()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.nanoTime()
        val paramMap = mutableMapOf<String, String>()
        val request = chain.request()
        Logger.i("MonitorReportInterceptor->intercept start")
        val requestNonce = request.headers.get("x-request-nonce")
        try {
            if (request.url.toString().isNotEmpty()) {
                val requestUrl = request.url.toString()
                // Keep only the part of the URL after "<host>/"
                val httpUrl = requestUrl.indexOf(
                    request.url.host,
                    ignoreCase = false
                ) + request.url.host.length + 1
                val path = requestUrl.substring(httpUrl)
                paramMap["requestUrl"] = path
            }
            val response = chain.proceed(request)
            val endTime = System.nanoTime()
            val durationMs = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)
            Logger.i("MonitorReportInterceptor->intercept proceed response code:" + response.code)
            paramMap["responseCode"] = response.code.toString()
            paramMap["costTime"] = durationMs.toString()
            requestNonce?.let { paramMap["requestId"] = it }
            reporter.report(
                true,
                1,
                "882702101",
                paramMap
            )
            return response
        } catch (e: Exception) {
            paramMap["responseCode"] = "-1"
            paramMap["costTime"] = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime).toString()
            paramMap["exceptionName"] = e.javaClass.simpleName
            paramMap["exceptionMessage"] = e.message ?: ""
            requestNonce?.let { paramMap["requestId"] = it }
            reporter.report(
                true,
                1,
                "882702101",
                paramMap
            )
            Logger.e("MonitorReportInterceptor " + e.message)
            // Rethrown after reporting so the caller still receives the original failure.
            throw e
        }
    }

    companion object
}
