/*
 * An OkHttp interceptor that sheds a random share of requests flagged by a RAG_LIMIT header. Each
 * flagged request is matched against configured items by URL prefix, time-of-day window and a
 * ratio within 0..1, and the first match supplies the ratio. A random draw at or below that ratio
 * lets the request through with the flag header removed. Otherwise the interceptor reports an
 * event and returns a local 403 with an empty body. Unflagged requests pass unchanged, and flagged
 * requests with no matching item pass with the header removed.
 */
package unnamed

import android.annotation.SuppressLint
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.toJson
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.smartservice.base.data.network.model.bean.RagItemInfo
import com.hihonor.smartservice.utils.ReadPropUtil
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE

class RagLimitInterceptor : Interceptor {
    private val eventReporter: DataReporter by lazy { AppEnvironment.eventReporter() }
    private val ragConfig: RagConfigSource by lazy { AppEnvironment.ragConfigSource() }
    private val secureRandom: SecureRandom by lazy { SecureRandom() }

    @SuppressLint("NumberDetector")
    fun getLimitRadio(defValue: Float, ragItemInfo: RagItemInfo?): Float {
        return try {
            if (ragItemInfo != null) {
                ragItemInfo.radio?.toFloat() ?: defValue
            } else {
                defValue
            }
        } catch (exception: Exception) {
            Logger.e("getLimitRadio Exception")
            1f
        }
    }

    /**
     * When BuildConfigEx.isAnonLog() is false, a value read for "radio_prop" replaces the random
     * draw unless it is -1. Otherwise SecureRandom.nextFloat supplies a value in [0,1).
     */
    fun randomRadio(): Float {
        val randomValue = if (!BuildConfigEx.isAnonLog()) {
            ReadPropUtil.getRandomFromProp("radio_prop")
        } else {
            -1F
        }
        return if (randomValue != -1F) randomValue else secureRandom.nextFloat()
    }

    @SuppressLint("SimpleDateFormat", "DateDetector")
    fun inRagTimeRange(startTimeStr: String?, endTimeStr: String?, now: Long): Boolean {
        try {
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
            val startDate = simpleDateFormat.parse(startTimeStr.toString())
            val endDate = simpleDateFormat.parse(endTimeStr.toString())
            if (endDate != null && startDate != null && endDate.time > startDate.time) {
                val currentDate =
                    simpleDateFormat.parse(simpleDateFormat.format(Date(now)))?.time ?: 0L
                return currentDate >= startDate.time && currentDate <= endDate.time
            }
        } catch (e: Exception) {
            Logger.e("inRagTimeRange Exception")
        }
        return false
    }

    fun findMatchingRagItem(
        configInfoList: List<RagItemInfo?>?,
        request: Request,
        now: Long
    ): RagItemInfo? {
        // Items with an empty URL are skipped; a request URL matches an item's URL that it starts with.
        val inRangeList = configInfoList?.filter {
            !(it?.url.isNullOrEmpty()) &&
                request.url.toString().startsWith(it?.url.toString())
        }
        if (inRangeList != null) {
            for (ragItemInfo in inRangeList) {
                // 取url命中confInfo中给出的多个item中，第一个开启ragLimit且用户时间在大于startTime，小于endTime的item的radio
                val realRadio = getLimitRadio(-1F, ragItemInfo)
                if (realRadio < 0F || realRadio > 1F ||
                    !inRagTimeRange(
                        ragItemInfo?.startTime,
                        ragItemInfo?.endTime,
                        now
                    )
                ) {
                    continue
                }
                return ragItemInfo
            }
        }
        return null
    }

    /**
     * Builds an insertion-ordered event holding the item URL, the request's nonce header when
     * present, the shared timestamp, the item as JSON and the drawn value, then passes it to the
     * reporter.
     */
    fun reportLimit(
        ragItemInfo: RagItemInfo,
        randomValue: Float,
        now: Long,
        request: Request
    ) {
        val eventMap = LinkedHashMap<String, String>()
        val url = ragItemInfo.url ?: ""
        eventMap["requestUrl"] = url
        if (request.headers.names().contains("x-request-nonce")) {
            val reqId = request.header("x-request-nonce") ?: ""
            eventMap["requestId"] = reqId
        }
        eventMap["time"] = now.toString()
        eventMap["configinfo"] = ragItemInfo.toJson()
        eventMap["random"] = randomValue.toString()
        eventReporter.report(
            true,
            1,
            "882702102",
            eventMap
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 判断header中是否包含RAG_LIMIT且为true，不包含则不限流
        val isRagLimit = if (request.headers.names().contains("RAG_LIMIT")) {
            // The match ignores case, so "true" and "TRUE" both enable limiting, while a header
            // with any other value counts as not flagged.
            request.header("RAG_LIMIT").equals("TRUE", true)
        } else {
            false
        }
        if (false == isRagLimit) {
            return chain.proceed(request)
        }
        val configInfoList = ragConfig.getRagItems()
        // A single timestamp serves both the window check and the report, so the logged time is
        // the one the match was judged against.
        val now = System.currentTimeMillis()
        // 取url命中confInfo中给出的多个item中，第一个开启ragLimit且用户时间在大于startTime，小于endTime的item的radio
        val ragItemInfo = findMatchingRagItem(configInfoList, request, now)
        if (ragItemInfo == null) {
            // The flag is stripped before proceeding, so the forwarded request no longer carries
            // it.
            val newRequest = request.newBuilder().removeHeader("RAG_LIMIT").build()
            return chain.proceed(newRequest)
        }
        val realRadio = getLimitRadio(1F, ragItemInfo)
        val randomValue = randomRadio()
        // With ratio 0.3, a draw of 0.25 passes and a draw of 0.8 is rejected. Ratio 0 still lets
        // through a draw of exactly 0.
        return if (randomValue <= realRadio) {
            val newRequest = request.newBuilder().removeHeader("RAG_LIMIT").build()
            chain.proceed(newRequest)
        } else {
            Logger.i("RagLimitInterceptor intercept")
            reportLimit(ragItemInfo, randomValue, now, request)
            // chain.proceed is not called on this path, so the rejected request goes no further
            // down the chain and the caller receives this synthetic response.
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(403)
                .message("RagLimitInterceptor Limit")
                .body(EMPTY_RESPONSE)
                .build()
        }
    }
}
