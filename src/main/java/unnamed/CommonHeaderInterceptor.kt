/*
 * An OkHttp interceptor that adds a fixed set of device, app, locale, time and nonce headers to
 * requests that have no interfaceType header, then passes the request on. Requests that carry that
 * header go through unchanged. Most header values come from shared constants or utility calls. The
 * device id is read from shared preferences, or created and saved there, once per interceptor
 * instance through a lazy value. Each request gets a new UUID nonce and the current timestamp.
 */
package unnamed

import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.BRAND
import com.hihonor.smartservice.utils.DEVICE_TYPE
import com.hihonor.smartservice.utils.MAGIC_UI_VERSION
import com.hihonor.smartservice.utils.MODEL
import com.hihonor.smartservice.utils.SharePrefUtil
import java.util.TimeZone
import java.util.UUID
import okhttp3.Headers.Companion.headersOf
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Header拦截器
 */
class CommonHeaderInterceptor : Interceptor {

    /**
     * 拦截网络请求
     * @param chain Interceptor.Chain
     * @return Response
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.i("HeaderInterceptor, intercept")
        val request = chain.request()
        if (!needsHeaders(request)) {
            return chain.proceed(request)
        }
        // addAll appends to the headers already on the request, so a header the caller set under
        // one of these names ends up with two values.
        val headers = request.headers.newBuilder().addAll(
            headersOf(
                "Content-Type", "application/json; charset=UTF-8",
                "x-origin-udid", getOriginUdid(),
                "x-model", getModel(),
                "x-brand", getBrand(),
                "x-app-version-name", getAppVersionName(),
                "x-app-version-code", getAppVersionCode(),
                "x-rom-version", getMagicUiVersion(),
                "x-country", getCountry(),
                "x-language", getLanguage(),
                "x-timestamp", getTimestamp(),
                "x-request-nonce", newRequestNonce(),
                "x-device-type", getDeviceType(),
                "x-time-zone", getTimeZoneId(),
                "x-app-pkg", getPackageName(),
            )
        ).build()
        Logger.i("HeaderInterceptor", "smart service interface, auto add headers:%s", headers)
        val requests = request.url.pathSegments.segmentsToUri()
        // The nonce is read back from the built headers because newRequestNonce returns a new UUID
        // on every call, so this logs the value that is actually sent.
        Logger.i("HeaderInterceptor", "requestId:%s, uri:%s", headers["x-request-nonce"], requests)
        return chain.proceed(request.newBuilder().headers(headers).build())
    }

    fun getBrand(): String = BRAND

    fun getCountry(): String = com.hihonor.servicecore.utils.getCountry()

    fun getDeviceType(): String = DEVICE_TYPE

    fun getLanguage(): String = com.hihonor.servicecore.utils.getLanguage()

    fun getUdid(): String = udidLazy.value

    fun getModel(): String = MODEL

    fun getPackageName(): String = AppUtils.packageInfo.packageName

    fun newRequestNonce(): String = UUID.randomUUID().toString()

    fun getMagicUiVersion(): String = MAGIC_UI_VERSION

    /**
     * This always reports the fixed GMT+8 zone, not the device's own time zone.
     */
    fun getTimeZoneId(): String = TimeZone.getTimeZone("GMT+8").id

    fun getTimestamp(): String = System.currentTimeMillis().toString()

    fun getOriginUdid(): String = getUdid()

    fun getAppVersionCode(): String = AppUtils.APP_VERSION_CODE.toString()

    fun getAppVersionName(): String = AppUtils.APP_VERSION_NAME

    // 设备标识：读取已保存的值，为空时生成新值并保存
    private val udidLazy: Lazy<String> = lazy {
        var udid = SharePrefUtil.getString("service_recommend_sp", "x-origin-udid", null)
        // A stored empty string is treated like a missing one and replaced with a newly saved
        // UUID.
        if (udid.isNullOrEmpty()) {
            udid = UUID.randomUUID().toString()
            SharePrefUtil.save("service_recommend_sp", "x-origin-udid", udid)
        }
        udid ?: UUID.randomUUID().toString()
    }

    fun needsHeaders(request: Request): Boolean {
        val interfaceType = request.header("interfaceType")
        // A blank interfaceType value counts as absent, so those requests still get the headers.
        return interfaceType.isNullOrBlank()
    }

    companion object
}

/** The path of the segments, as "/a/b". */
fun List<String>.segmentsToUri(): String = joinToString("/", prefix = "/")
