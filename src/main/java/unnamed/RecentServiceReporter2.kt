package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 上报最近使用或点击快捷应用信息到平台HiBoard
 */
class RecentServiceReporter2 : FastServiceFetcher {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchServiceUrl(context: Context, fastAppInfo: FastServiceInfo): String? {
        try {
            assertParamValid(fastAppInfo)

            val extras = Bundle()
            // The click time and the list conversion must run before toJson below, so that the
            // payload carries both.
            fastAppInfo.updateClickTime(currentTime())
            fastAppInfo.convertListToJsonString()
            extras.putString("source", fastAppInfo.getClickSource()) // 添加source扩展字段

            val bundle = context.contentResolver.call(
                Uri.parse("content://com.hihonor.hiboard.provider.obtainFastAppInfo"),
                "fast_apps_recent",
                fastAppInfo.toJson(),
                extras
            )
            val resultCode = bundle?.getString("resultCode")
            Logger.i("reportRecentServiceToHiBoard resultCode:$resultCode")
            return resultCode
        } catch (exception: Exception) {
            Logger.e("reportRecentServiceToHiBoard Exception is $exception")
            return "1000"
        }
    }

    /**
     * Throws IllegalArgumentException when the id, the name, the list or the small icon URL is
     * null or empty.
     */
    fun assertParamValid(fastAppInfo: FastServiceInfo) {
        when {
            isServiceIdentityMissing(fastAppInfo) ||
                fastAppInfo.getList().isNullOrEmpty() ||
                fastAppInfo.getPicIconSmallUrl().isNullOrEmpty() -> {
                Logger.i("assertParamValid error")
                throw IllegalArgumentException("param invalid")
            }
        }
    }

    /**
     * Gives local 24-hour time as yyyy-MM-dd HH:mm:ss. Below Android O it returns null, because
     * java.time needs API 26.
     */
    fun currentTime(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toString()
        } else {
            Logger.e("place use android version > O")
        }
        return null
    }

    fun isServiceIdentityMissing(fastAppInfo: FastServiceInfo): Boolean {
        return fastAppInfo.getServiceId().isNullOrEmpty() ||
            fastAppInfo.getServiceName().isNullOrEmpty()
    }
}
